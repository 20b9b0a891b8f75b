/*
 * Lets the user pick two constellations and opens a match result screen for the pair. The fragment
 * shows twelve items in a three-column grid. Tapping the left or right slot chooses which side the
 * next grid tap fills, and a grid tap stores that item's name and image on that side. The result
 * button needs both names, joins them into a static field on MateResultActivity, then starts that
 * activity. initData fills mateAdapter, so it must run after initView has created the adapter.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MateResultActivity;
import flc.ast.adapter.MateAdapter;
import flc.ast.databinding.FragmentMateBinding;

import java.util.ArrayList;
import java.util.List;

import luby.xing.catory.R;

import bean.ConstellationItem;

import stark.common.basic.base.BaseNoModelFragment;

public class MateFragment extends BaseNoModelFragment<FragmentMateBinding>
{
    private MateAdapter mateAdapter;
    /**
     * False routes grid taps to the left slot and true to the right. Because it starts false, taps
     * made before any slot is touched fill the left side.
     */
    private boolean isSelect;
    /**
     * An empty string means no choice yet; the result button checks this with TextUtils.isEmpty.
     */
    private String leftConsName = "";
    private String rightConsName = "";

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!isSelect) {
            // Only the side picked by isSelect changes; the other side keeps its earlier choice.
            leftConsName = mateAdapter.getItem(position).name;
            mDataBinding.ivMateLeft.setImageResource(mateAdapter.getItem(position).imageRes);
        } else {
            rightConsName = mateAdapter.getItem(position).name;
            mDataBinding.ivMateRight.setImageResource(mateAdapter.getItem(position).imageRes);
        }
    }

    @Override
    public void initData()
    {
        // Twelve items in fixed order, each with a localized name, a date-range label, two
        // drawables and a false flag. The last range, 12.22~01.19, wraps across the year end.
        List<ConstellationItem> mList = new ArrayList<>();
        mList.add(new ConstellationItem(getString(R.string.cons_name1), "01.20~02.18", R.drawable.xz_1sp3, R.drawable.xz_1sp2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name2), "02.19~03.20", R.drawable.xz_2sy3, R.drawable.xz_2sy2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name3), "03.21~04.19", R.drawable.xz_3by3, R.drawable.xz_3by2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name4), "04.20~05.20", R.drawable.xz_4jn3, R.drawable.xz_4jn2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name5), "05.21~06.21", R.drawable.xz_5sz3, R.drawable.xz_5sz2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name6), "06.22~07.22", R.drawable.xz_6jx3, R.drawable.xz_6jx2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name7), "07.23~08.22", R.drawable.xz_7sz3, R.drawable.xz_7sz2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name8), "08.23~09.22", R.drawable.xz_8cn3, R.drawable.xz_8cn2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name9), "09.23~10.23", R.drawable.xz_9tc3, R.drawable.xz_9tc2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name10), "10.24~11.22", R.drawable.xz_10tx3, R.drawable.xz_10tx2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name11), "11.23~12.21", R.drawable.xz_11ss3, R.drawable.xz_11ss2, false));
        mList.add(new ConstellationItem(getString(R.string.cons_name12), "12.22~01.19", R.drawable.xz_12mj3, R.drawable.xz_12mj2, false));
        mateAdapter.setList(mList);
    }

    @Override
    public void initView()
    {
        mDataBinding.ivMateResult.setOnClickListener(this);
        mDataBinding.rlMateLeftView.setOnClickListener(this);
        mDataBinding.rlMateRightView.setOnClickListener(this);
        // Three columns lay the twelve items out as four rows.
        mDataBinding.rvMate.setLayoutManager(new GridLayoutManager(mContext, 3));
        mateAdapter = new MateAdapter();
        mDataBinding.rvMate.setAdapter(mateAdapter);
        // Grid taps come back to this fragment's onItemClickCallback.
        mateAdapter.setOnItemClickListener(this);
    }


    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.rlMateLeftView:
                // Switching sides changes only where later taps go and which selection marker
                // shows; names already chosen stay.
                isSelect = false;
                mDataBinding.leftSelectedView.setVisibility(View.VISIBLE);
                mDataBinding.rightSelectedView.setVisibility(View.GONE);
                break;
            case R.id.rlMateRightView:
                isSelect = true;
                mDataBinding.leftSelectedView.setVisibility(View.GONE);
                mDataBinding.rightSelectedView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMateResult:
                // The left side is checked first, so with neither chosen only the left-side prompt
                // appears.
                if (TextUtils.isEmpty(leftConsName)) {
                    ToastUtils.showShort(R.string.please_sel_you_cons);
                    return;
                }
                if (TextUtils.isEmpty(rightConsName)) {
                    ToastUtils.showShort(R.string.pelase_sel_other_cons);
                    return;
                }
                // The static field is set before the activity starts. For example, left "A" and
                // right "B" give "A-B".
                MateResultActivity.consName = leftConsName + "-" + rightConsName;
                startActivity(MateResultActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_mate;
    }
}

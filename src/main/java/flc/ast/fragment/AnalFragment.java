/*
 * Shows a fixed list of twelve entries in a vertical RecyclerView and opens a detail screen for
 * the tapped one. initView creates the adapter and registers this fragment as its click listener.
 * initData fills that adapter, so it relies on initView having run first, or analAdapter is still
 * null. A tap hands the chosen item to AnalActivity through a static field rather than through the
 * intent.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AnalActivity;
import flc.ast.adapter.AnalAdapter;
import flc.ast.databinding.FragmentAnalBinding;

import java.util.ArrayList;
import java.util.List;

import luby.xing.catory.R;

import model.AnalysisBean;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class AnalFragment extends BaseNoModelFragment<FragmentAnalBinding> {

    /**
     * Created in initView and filled in initData; the list rows and the click lookup both read
     * from it.
     */
    private AnalAdapter analAdapter;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // Each entry takes its name and description from string resources, two drawables and a
        // literal date-range text. The second drawable repeats a four-step cycle of sc_fx, sc_sx,
        // sc_hx and sc_tx, so entries 1, 5 and 9 share sc_fx.
        List<AnalysisBean> analysisBeans = new ArrayList<>();
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name1), R.drawable.xz_1sp4, R.drawable.sc_fx, "01.20 - 02.18", getString(R.string.cons_desc1)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name2), R.drawable.xz_2sy4, R.drawable.sc_sx, "02.19 - 03.20", getString(R.string.cons_desc2)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name3), R.drawable.xz_3by4, R.drawable.sc_hx, "03.21 - 04.20", getString(R.string.cons_desc3)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name4), R.drawable.xz_4jn4, R.drawable.sc_tx, "04.21 - 05.20", getString(R.string.cons_desc4)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name5), R.drawable.xz_5sz4, R.drawable.sc_fx, "05.21 - 06.21", getString(R.string.cons_desc5)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name6), R.drawable.xz_6jx4, R.drawable.sc_sx, "06.22 - 07.22", getString(R.string.cons_desc6)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name7), R.drawable.xz_7sz4, R.drawable.sc_hx, "07.23 - 08.22", getString(R.string.cons_desc7)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name8), R.drawable.xz_8cn4, R.drawable.sc_tx, "08.23 - 09.22", getString(R.string.cons_desc8)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name9), R.drawable.xz_9tc4, R.drawable.sc_fx, "09.23 - 10.23", getString(R.string.cons_desc9)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name10), R.drawable.xz_10tx4, R.drawable.sc_sx, "10.24 - 11.22", getString(R.string.cons_desc10)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name11), R.drawable.xz_11ss4, R.drawable.sc_hx, "11.23 - 12.21", getString(R.string.cons_desc11)));
        analysisBeans.add(new AnalysisBean(getString(R.string.cons_name12), R.drawable.xz_12mj4, R.drawable.sc_tx, "12.22 - 01.19", getString(R.string.cons_desc12)));
        // Replaces whatever the adapter held, so calling initData again shows the same twelve
        // entries rather than adding duplicates.
        analAdapter.setList(analysisBeans);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.rvAnal.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        analAdapter = new AnalAdapter();
        mDataBinding.rvAnal.setAdapter(analAdapter);
        analAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_anal;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // AnalActivity reads the item from its static myBean, so the field must be set before
        // startActivity. The position comes from the adapter, so it indexes the same list set in
        // initData.
        AnalActivity.myBean = analAdapter.getItem(position);
        startActivity(AnalActivity.class);
    }
}

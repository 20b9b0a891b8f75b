package flc.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAnalBinding;

import luby.xing.catory.R;

import model.AnalysisBean;

import callback.ApiCallback;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstInfoBean;

/**
 * Shows the analysis page for the sign passed in through myBean. It then fills the detail fields
 * and three switchable description tabs from a remote lookup.
 */
public class AnalActivity extends BaseAc<ActivityAnalBinding> {

    /**
     * Must be assigned before the activity starts. When it is null, initData leaves the page
     * unfilled.
     */
    public static AnalysisBean myBean;

    /**
     * Texts for the three description tabs. They stay null until the lookup succeeds, so a tab
     * picked earlier shows empty text.
     */
    private String desc1;
    private String desc2;
    private String desc3;

    @Override
    public void initData() {
        if (myBean == null) return;
        mDataBinding.v.setText(myBean.name + getString(R.string.analysis));
        mDataBinding.b.setImageResource(myBean.imageRes);
        mDataBinding.g.setText(myBean.name);
        mDataBinding.f.setText(myBean.desc);

        String a1 = myBean.name;
        if (TextUtils.isEmpty(a1)) return;
        // The lookup is sent with this alternative spelling of the name instead of the displayed
        // one.
        if (a1.equals("摩羯座")) {
            a1 = "魔羯座";
        }
        ApiManager.constApi().getConstInfo(this, a1, new ApiCallback() {
            @Override
            public void onResult(boolean b, String s, @Nullable Object o) {
                // The fields are only read when b is true. On failure the detail fields and tab
                // texts are left untouched.
                ConstInfoBean constInfoBean = (ConstInfoBean) o;
                if (b) {
                    mDataBinding.o.setText(constInfoBean.getZgxx());
                    mDataBinding.p.setText(constInfoBean.getZggw());
                    mDataBinding.q.setText(constInfoBean.getSssx());
                    mDataBinding.s.setText(constInfoBean.getYysx());
                    mDataBinding.t.setText(constInfoBean.getXyys());
                    mDataBinding.u.setText(constInfoBean.getXyhm());
                    mDataBinding.r.setText(constInfoBean.getZj());
                    desc1 = constInfoBean.getJttz();
                    desc2 = constInfoBean.getGxmd();
                    desc3 = constInfoBean.getXsfg();
                    // The first tab is highlighted by default, so its text is shown as soon as the
                    // result arrives.
                    mDataBinding.h.setText(desc1);
                }
            }
        });
    }

    /**
     * Resets all three tabs to unselected, with the indicator hidden and the title grey, so that
     * exactly one can then be highlighted.
     */
    private void clearView() {
        mDataBinding.i.setVisibility(View.GONE);
        mDataBinding.k.setVisibility(View.GONE);
        mDataBinding.m.setVisibility(View.GONE);

        mDataBinding.j.setTextColor(Color.parseColor("#656565"));
        mDataBinding.l.setTextColor(Color.parseColor("#656565"));
        mDataBinding.n.setTextColor(Color.parseColor("#656565"));
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.rlAnalDescTitle1:
                clearView();
                mDataBinding.i.setVisibility(View.VISIBLE);
                mDataBinding.j.setTextColor(Color.parseColor("#020202"));
                mDataBinding.h.setText(desc1);
                break;
            case R.id.rlAnalDescTitle2:
                clearView();
                mDataBinding.k.setVisibility(View.VISIBLE);
                mDataBinding.l.setTextColor(Color.parseColor("#020202"));
                mDataBinding.h.setText(desc2);
                break;
            case R.id.rlAnalDescTitle3:
                clearView();
                mDataBinding.m.setVisibility(View.VISIBLE);
                mDataBinding.n.setTextColor(Color.parseColor("#020202"));
                mDataBinding.h.setText(desc3);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_anal;
    }
}

/*
 * Shows an analysis page for the item held in the static myBean. Its title, image, name and
 * description are filled at once, then a constellation lookup by name fills seven value fields and
 * three long texts. The three texts are kept in fields, and one at a time appears in a single text
 * view, chosen by three clickable tab headers. Clicks go through onClickCallback, which resets
 * every header via clearView before highlighting the chosen one.
 */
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

public class AnalActivity extends BaseAc<ActivityAnalBinding> {

    /**
     * Being static, it is read from here rather than from an intent. When it is null, initData
     * returns before touching any view, and the layout stays as inflated.
     */
    public static AnalysisBean myBean;

    /**
     * Texts for the three tabs, set only by a successful lookup. Until then they are null, and a
     * tab click shows no text.
     */
    private String desc1;
    private String desc2;
    private String desc3;

    @Override
    public void initData() {
        if (myBean == null) return;
        mDataBinding.tvTitle.setText(myBean.name + getString(R.string.analysis));
        mDataBinding.ivAnalImg.setImageResource(myBean.imageRes);
        mDataBinding.tvAnalName.setText(myBean.name);
        mDataBinding.tvAnalDesc.setText(myBean.desc);

        String name = myBean.name;
        // An empty name skips the lookup, so the detail fields keep their layout defaults.
        if (TextUtils.isEmpty(name)) return;
        // This one name is rewritten to a different spelling before the lookup; every other name
        // is passed unchanged.
        if (name.equals("摩羯座")) {
            name = "魔羯座";
        }
        ApiManager.constApi().getConstInfo(this, name, new ApiCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                // The fields are only read when success is true. On failure the detail fields and
                // tab texts are left untouched.
                ConstInfoBean constInfoBean = (ConstInfoBean) data;
                if (success) {
                    mDataBinding.tvAnalValue1.setText(constInfoBean.getZgxx());
                    mDataBinding.tvAnalValue2.setText(constInfoBean.getZggw());
                    mDataBinding.tvAnalValue3.setText(constInfoBean.getSssx());
                    mDataBinding.tvAnalValue5.setText(constInfoBean.getYysx());
                    mDataBinding.tvAnalValue6.setText(constInfoBean.getXyys());
                    mDataBinding.tvAnalValue7.setText(constInfoBean.getXyhm());
                    mDataBinding.tvAnalValue4.setText(constInfoBean.getZj());
                    desc1 = constInfoBean.getJttz();
                    desc2 = constInfoBean.getGxmd();
                    desc3 = constInfoBean.getXsfg();
                    // Once data arrives, the first tab's text is shown by default.
                    mDataBinding.tvAnalTab.setText(desc1);
                }
            }
        });
    }

    /**
     * Puts every tab header into its unselected look (underline hidden, grey title), so a click
     * handler only has to style the header it selects.
     */
    private void clearView() {
        mDataBinding.tvAnalTab1Line.setVisibility(View.GONE);
        mDataBinding.tvAnalTab2Line.setVisibility(View.GONE);
        mDataBinding.tvAnalTab3Line.setVisibility(View.GONE);

        mDataBinding.tvAnalTab1Title.setTextColor(Color.parseColor("#656565"));
        mDataBinding.tvAnalTab2Title.setTextColor(Color.parseColor("#656565"));
        mDataBinding.tvAnalTab3Title.setTextColor(Color.parseColor("#656565"));
    }

    @Override
    public void initView() {
        mDataBinding.ivAnalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three tab headers share the activity as their listener; onClickCallback decides by
        // view id which tab was hit.
        mDataBinding.rlAnalDescTitle1.setOnClickListener(this);
        mDataBinding.rlAnalDescTitle2.setOnClickListener(this);
        mDataBinding.rlAnalDescTitle3.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Each case takes the same three steps: clear all headers, show this header's
            // underline with a dark title, then swap in this tab's stored text.
            case R.id.rlAnalDescTitle1:
                clearView();
                mDataBinding.tvAnalTab1Line.setVisibility(View.VISIBLE);
                mDataBinding.tvAnalTab1Title.setTextColor(Color.parseColor("#020202"));
                mDataBinding.tvAnalTab.setText(desc1);
                break;
            case R.id.rlAnalDescTitle2:
                clearView();
                mDataBinding.tvAnalTab2Line.setVisibility(View.VISIBLE);
                mDataBinding.tvAnalTab2Title.setTextColor(Color.parseColor("#020202"));
                mDataBinding.tvAnalTab.setText(desc2);
                break;
            case R.id.rlAnalDescTitle3:
                clearView();
                mDataBinding.tvAnalTab3Line.setVisibility(View.VISIBLE);
                mDataBinding.tvAnalTab3Title.setTextColor(Color.parseColor("#020202"));
                mDataBinding.tvAnalTab.setText(desc3);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_anal;
    }
}

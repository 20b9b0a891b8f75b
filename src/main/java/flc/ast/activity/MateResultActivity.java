/*
 * Shows the match result for two names kept in the static consName field as "first-second". Each
 * name gets an image and a label, then the pair-info API is queried and its answer fills the
 * score, ratio and advice views. The back image simply finishes the page.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import callback.ApiCallback;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMateResultBinding;

import luby.xing.catory.R;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstPairBean;
import stark.common.basic.event.EventStatProxy;

public class MateResultActivity extends BaseAc<ActivityMateResultBinding> {
    /**
     * Static and shared by all instances; initData reads it to choose both names, and an empty
     * value leaves the page unfilled.
     */
    public static String consName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_mate_result;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The back image closes only this page, with no result set.
        mDataBinding.ivResultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(consName)) return;
        // consName holds both names joined by "-"
        String[] split = consName.split("-", -1);
        // Stops only when both names are empty, as with the input "-"; one missing name still
        // fills the page.
        if (TextUtils.isEmpty(split[0]) && TextUtils.isEmpty(split[1])) return;

        // Names that match no known entry, empty ones included, get the default image from getImg.
        mDataBinding.ivResultLeft.setImageResource(getImg(split[0]));
        mDataBinding.ivResultRight.setImageResource(getImg(split[1]));

        mDataBinding.tvResultOne.setText(split[0]);
        mDataBinding.tvResultPartner.setText(split[1]);

        // Fields are filled only on success. On failure they keep their layout text, and the pair
        // and percent views both show the same index value, the latter with a percent sign.
        ApiManager.constApi().getConstPairInfo(this, split[0], split[1], new ApiCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                ConstPairBean constPairBean = (ConstPairBean) data;
                if (success) {
                    mDataBinding.tvResultPair.setText(constPairBean.getZhishu());
                    mDataBinding.tvResultPercent.setText(constPairBean.getZhishu()+"%");
                    mDataBinding.tvResultRatio.setText(constPairBean.getBizhong());
                    mDataBinding.tvResultScore1.setText(constPairBean.getXiangyue()+"%");
                    mDataBinding.tvResultScore2.setText(constPairBean.getTcdj()+"%");
                    mDataBinding.tvResultLove.setText(constPairBean.getLianai());
                    mDataBinding.tvResultNote.setText(constPairBean.getZhuyi());
                }
            }
        });
    }

    /**
     * Compares the name with the twelve cons_name strings in order, and the first match picks its
     * drawable; with no match it returns xz_1sp3, the same image as the first name.
     */
    private int getImg(String typeName) {
        int img = R.drawable.xz_1sp3;
        if (typeName.equals(getString(R.string.cons_name1))) {
            img = R.drawable.xz_1sp3;
        } else if (typeName.equals(getString(R.string.cons_name2))) {
            img = R.drawable.xz_2sy3;
        } else if (typeName.equals(getString(R.string.cons_name3))) {
            img = R.drawable.xz_3by3;
        } else if (typeName.equals(getString(R.string.cons_name4))) {
            img = R.drawable.xz_4jn3;
        } else if (typeName.equals(getString(R.string.cons_name5))) {
            img = R.drawable.xz_5sz3;
        } else if (typeName.equals(getString(R.string.cons_name6))) {
            img = R.drawable.xz_6jx3;
        } else if (typeName.equals(getString(R.string.cons_name7))) {
            img = R.drawable.xz_7sz3;
        } else if (typeName.equals(getString(R.string.cons_name8))) {
            img = R.drawable.xz_8cn3;
        } else if (typeName.equals(getString(R.string.cons_name9))) {
            img = R.drawable.xz_9tc3;
        } else if (typeName.equals(getString(R.string.cons_name10))) {
            img = R.drawable.xz_10tx3;
        } else if (typeName.equals(getString(R.string.cons_name11))) {
            img = R.drawable.xz_11ss3;
        } else if (typeName.equals(getString(R.string.cons_name12))) {
            img = R.drawable.xz_12mj3;
        }
        return img;
    }
}

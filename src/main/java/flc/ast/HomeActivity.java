/*
 * Each tab fragment is built once with the activity and then swapped into flHome with replace.
 * Only one tab is attached at a time, and going back to a tab reuses the same fragment object.
 */
package flc.ast;

import android.app.Fragment;
import android.view.View;

import flc.ast.activity.EditInfoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AnalFragment;
import flc.ast.fragment.ConsFragment;
import flc.ast.fragment.MateFragment;

import luby.xing.catory.R;

/**
 * Home screen: the fortune, analysis and pairing tabs share one container, fortune first; the
 * last button opens the profile editor.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final Fragment consFragment = new ConsFragment();
    private final Fragment analFragment = new AnalFragment();
    private final Fragment mateFragment = new MateFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeCons.setOnClickListener(this);
        mDataBinding.tvHomeAnal.setOnClickListener(this);
        mDataBinding.tvHomeMate.setOnClickListener(this);
        mDataBinding.tvHomeEdit.setOnClickListener(this);
        // Runs during setup so a tab shows before any click; without it the container would start
        // empty.
        showFragment(consFragment);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.tvHomeCons:
                showFragment(consFragment);
                break;
            case R.id.tvHomeAnal:
                showFragment(analFragment);
                break;
            case R.id.tvHomeMate:
                showFragment(mateFragment);
                break;
            case R.id.tvHomeEdit:
                startActivity(EditInfoActivity.class);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace first removes whatever fragment sits in flHome. commit is asynchronous, so the
        // new fragment attaches after this method returns.
        getFragmentManager().beginTransaction().replace(R.id.flHome, fragment).commit();
    }
}

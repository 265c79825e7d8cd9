/*
 * Places a new RewardFragment into fl_fragment_container during initView and turns on the
 * translucent status bar. It loads no data of its own.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.aaocean.RewardFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;

/**
 * 承载 RewardFragment 的奖金页面
 */
public class RewardOceanActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        // The fragment is added without a tag, so nothing here finds it again.
        // commitAllowingStateLoss lets the commit proceed even after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, new RewardFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}

/*
 * Shows one of five text pages chosen by an integer type passed in the launch intent. The type
 * sets the title bar text and is handed to an AgreementFragment placed in the shared fragment
 * container layout.
 */
package com.dradetix.android.ui.activity.common;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.agreement.AgreementFragment;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 协议页面
 */
public class AgreementActivity extends TitleBarActivity {

    /**
     * @param type 1-关于我们
     *             2-用户协议
     *             3-隐私政策
     *             4-任务用户协议
     *             5-商家任务协议
     */
    public static void start(int type) {
        // Launches from whichever activity AppManager reports on top, so callers need no Context;
        // if none is on top, nothing is started.
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AgreementActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }
    }

    @Override
    public String setCenterTitle() {
        // Types outside 1 to 5 fall through to default and give a null title.
        switch (getType()) {
            case 1:
                return "关于我们";
            case 2:
                return "用户协议";
            case 3:
                return "隐私政策";
            case 4:
                return "任务用户协议";
            case 5:
                return "商家任务协议";
            default: return null;
        }
    }

    private int getType() {
        // A missing extra defaults to type 1, so an intent built without start(int) shows the
        // first page.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        AgreementFragment fragment = AgreementFragment.newInstance(getType());
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of that change not being kept in the saved state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }
}

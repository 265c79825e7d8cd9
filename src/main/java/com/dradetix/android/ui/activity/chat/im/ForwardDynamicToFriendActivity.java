/*
 * Forwards a dynamic post to a friend. start stores the DynamicListBean under the "dynamic" extra,
 * and getForwardData reads it back for the base class's dialog and send.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.baseproject.base.AppManager;

/**
 * describe：选择好友转发动态
 */
public class ForwardDynamicToFriendActivity extends ForwardDataToFriendActivity<DynamicListBean> {

    public static void start(DynamicListBean dynamicListBean) {
        // Launches from the top activity kept by AppManager; if no activity is on top, nothing
        // starts.
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ForwardDynamicToFriendActivity.class);
            intent.putExtra("dynamic", dynamicListBean);
            activity.startActivity(intent);
        }
    }


    @Override
    protected DynamicListBean getForwardData() {
        // The key must match the one used in start, or this returns null.
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }


}

/*
 * Relays events made on the user's other devices as local broadcasts: every contact event becomes
 * ACTION_CONTACT_CHANAGED and every group event becomes ACTION_GROUP_CHANAGED.
 */
package com.dradetix.android.ui.widget.im.listener;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradetix.android.constant.IMConstant;
import com.hyphenate.EMMultiDeviceListener;

import java.util.List;

/**
 * 多设备事件监听：在其他设备上操作了好友或群组后，发送对应的本地广播刷新界面
 */
public class MyMultiDeviceListener implements EMMultiDeviceListener {

    private final Context appContext;
    private final LocalBroadcastManager broadcastManager;

    public MyMultiDeviceListener(Context appContext, LocalBroadcastManager broadcastManager) {
        this.appContext = appContext;
        this.broadcastManager = broadcastManager;
    }

    @Override
    public void onContactEvent(int event, String target, String ext) {
        // With no broadcast manager the event is silently dropped.
        if (broadcastManager != null) {
            broadcastManager.sendBroadcast(new Intent(IMConstant.ACTION_CONTACT_CHANAGED));
        }
    }

    @Override
    public void onGroupEvent(int event, String target, List<String> usernames) {
        if (broadcastManager != null) {
            broadcastManager.sendBroadcast(new Intent(IMConstant.ACTION_GROUP_CHANAGED));
        }
    }
}

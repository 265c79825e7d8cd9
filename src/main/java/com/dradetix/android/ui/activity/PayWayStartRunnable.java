/*
 * Opens the pay-way screen with the order number, amount and count sent by the web page, then
 * closes the hosting web activity through the bridge, doing both in one UI-thread run.
 */
package com.dradetix.android.ui.activity;

import com.dradetix.android.ui.activity.nshop.PayWayActivity;

class PayWayStartRunnable implements Runnable {

    final String out_trade_no;
    final String money;
    final String number;
    final WebActivity.AndroidBridgeInterface bridge;

    PayWayStartRunnable(WebActivity.AndroidBridgeInterface bridge, String out_trade_no, String money, String number) {
        this.bridge = bridge;
        this.out_trade_no = out_trade_no;
        this.money = money;
        this.number = number;
    }

    @Override
    public void run() {
        PayWayActivity.start(bridge.mActivity, 2, out_trade_no, money, number, "");
        bridge.finish();
    }

}

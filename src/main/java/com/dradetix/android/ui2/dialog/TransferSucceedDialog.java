/*
 * Bottom success dialog for a transfer or a top-up that shows the amount and the recipient. The
 * close and transfer buttons both just dismiss it, while the record button opens the balance
 * screen and leaves the dialog open.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 功能：转账/充值成功弹窗
 */
public class TransferSucceedDialog extends BaseDialog {

    public TransferSucceedDialog(Activity activity, String money, String addr) {
        super(activity, R.layout.dialog_transfer_succeed, true);
        setGravity(Gravity.BOTTOM);

        getView(R.id.iv_close).setOnClickListener((View v) -> {
            dismissDialog();
        });
        getView(R.id.tv_record).setOnClickListener((View v) -> {
            BalanceActivityNoWebsocket.start(activity);
        });
        getView(R.id.tv_transfer).setOnClickListener((View v) -> {
            dismissDialog();
        });

        ((TextView)getView(R.id.tv_amount)).setText(money);
        ((TextView)getView(R.id.tv_name)).setText("您已成功向"+addr+"用户转账");

        // An empty or null addr marks a top-up: the caption changes, and the recipient sentence,
        // already set with the empty address, is hidden.
        if (TextUtils.isEmpty(addr)){
            ((TextView)getView(R.id.tv_type)).setText("充值成功");
            getView(R.id.tv_name).setVisibility(View.GONE);
        }
    }
}

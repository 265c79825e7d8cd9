/*
 * Shows a bottom-anchored success dialog after a payment or a withdrawal; the close icon dismisses
 * it and then finishes the host activity with RESULT_OK, so the screen that started that activity
 * sees a success result.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 功能：支付/提现成功弹窗
 */
public class ActionSucceedDialog extends BaseDialog {

    public ActionSucceedDialog(Activity activity, int moneyBagType, String money) {
        super(activity, R.layout.dialog_action_succeed, true);
        setGravity(Gravity.BOTTOM);

        getView(R.id.iv_close).setOnClickListener((View v) -> {
            dismissDialog();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });

        ((TextView)getView(R.id.tv_amount)).setText(money);
        // A moneyBagType of 1 gets the withdrawal caption and hides the amount; any other value
        // gets the payment caption with the amount left visible.
        if (moneyBagType == 1){
            ((TextView)getView(R.id.tv_type)).setText("提现成功");
            getView(R.id.tv_amount).setVisibility(View.GONE);
        }else {
            ((TextView)getView(R.id.tv_type)).setText("支付成功");
        }
    }
}

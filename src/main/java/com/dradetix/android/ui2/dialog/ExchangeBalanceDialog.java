/*
 * Centered confirmation dialog for an exchange: it shows the given name and count, closes on
 * cancel, and hands the exchange tap straight to the caller's listener.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 功能：确认兑换弹窗
 */
public class ExchangeBalanceDialog extends BaseDialog {

    public ExchangeBalanceDialog(Activity activity, String codeName, String codeCount, View.OnClickListener onClickListener) {
        super(activity, R.layout.dialog_exchange_balance, false);
        setGravity(android.view.Gravity.CENTER);

        getTextView(R.id.tv_count).setText(codeName);
        getTextView(R.id.tv_amount).setText(codeCount);

        getTextView(R.id.tv_cancel).setOnClickListener((View v) -> {
            dismissDialog();
        });
        // The dialog doesn't dismiss itself here, so the listener decides whether it closes.
        getTextView(R.id.tv_exchange).setOnClickListener(onClickListener);
    }
}

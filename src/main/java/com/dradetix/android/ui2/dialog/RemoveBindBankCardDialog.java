/*
 * Bottom confirmation dialog for unbinding a bank card: cancel closes it, while the remove tap
 * goes straight to the caller's listener, which has to dismiss the dialog itself.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 功能：解除绑定银行卡弹窗
 */
public class RemoveBindBankCardDialog extends BaseDialog {

    public RemoveBindBankCardDialog(Activity activity, View.OnClickListener onClickListener) {
        super(activity, R.layout.dialog_remove_bind_bank_card, false);
        setGravity(Gravity.BOTTOM);

        getTextView(R.id.tv_remove).setOnClickListener(onClickListener);
        getTextView(R.id.tv_cancel).setOnClickListener((View v) -> {
            dismissDialog();
        });
    }
}

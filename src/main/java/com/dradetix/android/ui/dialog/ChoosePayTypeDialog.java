/*
 * Offers three payment methods in a bottom sheet and closes after a tap. The tapped method is
 * reported to the listener as the string balance, alipay or wechatPay, and the close icon only
 * dismisses.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

public class ChoosePayTypeDialog extends BaseDialog implements View.OnClickListener {

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public ChoosePayTypeDialog(Activity context) {
        super(context, R.layout.dialog_choose_pay_way, true);
        setGravity(Gravity.BOTTOM);
        getView(R.id.tv_balance).setOnClickListener(this);
        getView(R.id.tv_alipay).setOnClickListener(this);
        getView(R.id.tv_wechat).setOnClickListener(this);
        getView(R.id.iv_close).setOnClickListener(this);

        // This listener replaces the one set just above, so the close icon dismisses without going
        // through onClick.
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps on the payment options leave the sheet open.
        if (mDialogClickListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_balance) {
            mDialogClickListener.choosePayType("balance");
        } else if (id == R.id.tv_alipay) {
            mDialogClickListener.choosePayType("alipay");
        } else if (id == R.id.tv_wechat) {
            mDialogClickListener.choosePayType("wechatPay");
        }
        // Runs after the listener call for any of the ids, so each choice closes the sheet.
        dismissDialog();
    }

    public interface DialogClickListener{
        void choosePayType(String payType);
    }
}

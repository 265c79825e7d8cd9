/*
 * Collects a recipient account and a count, asks for a password, then passes all three to
 * DialogClickListener.onConfirm and dismisses. The dialog is not cancelable, so only the close
 * icon or a completed confirm closes it. Validation runs in a fixed order: empty account, then
 * empty count, then a count that is not positive. Each failure stops with a toast.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dradetix.android.R;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TransferSubscribeCardDialog extends BaseDialog
{
    private DialogClickListener mDialogClickListener;

    public TransferSubscribeCardDialog(Activity context, final DialogClickListener dialogClickListener)
    {
        super(context, R.layout.dialog_transfer_subscribe_card, false);
        getDialog().setCancelable(false);
        mDialogClickListener = dialogClickListener;
        final EditText etNumber = (EditText) getView(R.id.et_num);
        final EditText etAccount = (EditText) getView(R.id.et_account);
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // All validation, toasts included, sits behind the listener check, so without a
                // listener confirm does nothing.
                if(mDialogClickListener != null) {
                    final String account = etAccount.getText().toString();
                    String numStr = etNumber.getText().toString();
                    if(TextUtils.isEmpty(account)) {
                        DradetixUtils.toast(R.string.text_please_input_phone);
                        return;
                    }
                    if(TextUtils.isEmpty(numStr)) {
                        DradetixUtils.toast(R.string.text_please_input_number);
                        return;
                    }
                    // A count that fails to parse, for example "12a" or a value past int range,
                    // stays 0 and falls into the non-positive toast.
                    int numberInt = 0;
                    try
                    {
                        numberInt = Integer.parseInt(numStr);
                    }
                    catch (NumberFormatException e)
                    {
                        e.printStackTrace();
                    }
                    if(numberInt <= 0) {
                        DradetixUtils.toast(R.string.text_number_can_not_below_zero);
                    } else {
                        // Final copy for the anonymous password callback; account is already
                        // captured as final above.
                        final int numberIntFinal = numberInt;
                        new InputOceanPwdDialog(mContext, new OnInputPwdListener()
                        {
                            @Override
                            public void onInputPwdComplete(String pwd)
                            {
                                // The account is passed as typed. The only check made here is that
                                // it is not empty.
                                mDialogClickListener.onConfirm(account, numberIntFinal, pwd);
                                dismissDialog();
                            }
                        }).showDialog();
                    }
                }
            }
        });
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener)
    {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener
    {
        void onConfirm(String account, int number, String pwd);
    }
}

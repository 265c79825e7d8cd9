/*
 * Shows a non-cancelable dialog with a title that callers may replace and a field for the trade
 * password. Confirm rejects an empty entry with a toast and leaves the dialog open. Otherwise it
 * hands the text to the listener and closes the dialog. Cancel only closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

public class FinishOrderDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    /**
     * Runs the one-argument constructor first so the buttons are wired. A null or empty title
     * keeps the layout's default.
     */
    public FinishOrderDialog(Activity activity, String title, DialogClickListener dialogClickListener) {
        this(activity);
        mDialogClickListener = dialogClickListener;

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) getView(R.id.tv_title);
            tvTitle.setText(title);
        }
    }

    public FinishOrderDialog(final Activity activity) {
        super(activity, R.layout.dialog_finish_order, false);
        getDialog().setCancelable(false);

        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etPassword = (EditText) getView(R.id.et_content);
                String value = etPassword.getText().toString();
                // Only an empty entry is rejected. Whitespace or any other text is passed on as
                // is.
                if (TextUtils.isEmpty(value)) {
                    DradetixUtils.toast("请输入交易密码");
                    return;
                }

                // The listener is read at tap time, so one set through setDialogClickListener
                // after construction is still used.
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm(value);
                }
                dismissDialog();
            }
        });
    }

    public void setConfirmText(String confirmText){
        if(!TextUtils.isEmpty(confirmText)){
            TextView tvConfirmBt = (TextView)getView(R.id.bt_confirm);
            tvConfirmBt.setText(confirmText);
        }
    }

    public void setCancelText(String cancelText){
        if(!TextUtils.isEmpty(cancelText)){
            TextView tvConfirmBt = (TextView)getView(R.id.tv_cancel);
            tvConfirmBt.setText(cancelText);
        }
    }

    public interface DialogClickListener {
        void onConfirm(String value);
    }
}

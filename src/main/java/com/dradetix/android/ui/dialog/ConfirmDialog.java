/*
 * Shows a non-cancelable confirmation dialog with a message, a cancel button that only closes it,
 * and a confirm button that notifies a listener and then closes it. The listener is read at tap
 * time, so the constructor or the setter can supply it, in either order, any time before the user
 * taps.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    /**
     * Runs the one-argument constructor first so both buttons are wired before the message is
     * applied. A null or empty message keeps the layout's default text.
     */
    public ConfirmDialog(Activity activity, String message, DialogClickListener dialogClickListener) {
        this(activity);
        mDialogClickListener = dialogClickListener;

        if (!TextUtils.isEmpty(message)) {
            TextView tvContent = (TextView) getView(R.id.tv_content);
            tvContent.setText(message);
        }
    }

    public ConfirmDialog(final Activity activity) {
        super(activity, R.layout.dialog_confirm, false);
        // With cancelable off, the back key does not close the dialog, so the user has to tap one
        // of the two buttons.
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
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm();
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
        void onConfirm();
    }
}

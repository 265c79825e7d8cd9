/*
 * Shows a notice that back presses and outside touches cannot close, with a confirm button and a
 * cancel link. Confirm calls the listener if one is set and then closes; cancel only closes. The
 * four-argument constructor builds the dialog through the one-argument one and then fills in the
 * texts.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

public class CommonKnowDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public CommonKnowDialog(Activity context, String title, String content, DialogClickListener dialogClickListener) {

        this(context);
        // The listener is stored before the empty check, so it still works when the layout's
        // default texts are kept.
        mDialogClickListener = dialogClickListener;
        // Empty or null content skips the title too, so both keep the layout's text.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ((TextView)getView(R.id.tv_title)).setText(title);
        ((TextView)getView(R.id.tv_content)).setText(content);
    }

    public CommonKnowDialog(Activity context) {
        super(context, R.layout.dialog_common_konw, false);
        // The back key cannot close it; only the two buttons can.
        getDialog().setCancelable(false);
        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    /**
     * Empty or null input keeps the current label, the same rule setCancelText follows.
     */
    public void setConfirmText(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ((TextView)getView(R.id.bt_confirm)).setText(str);
    }

    public void setCancelText(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ((TextView)getView(R.id.tv_cancel)).setText(str);
    }

    public interface DialogClickListener{
        void onConfirm();
    }

}

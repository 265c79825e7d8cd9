/*
 * Non-cancelable dialog that collects an order number. Confirm refuses empty text with a toast;
 * otherwise it hands the text to the listener and closes, while cancel just closes. The title and
 * button labels can be overridden, and setTradeNo can prefill the field.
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

public class InputOrderNumberDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onConfirm(String orderNumber);
    }

    public InputOrderNumberDialog(Activity context) {
        super(context, R.layout.dialog_input_order_number, false);

        getDialog().setCancelable(false);

        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderNumber = ((EditText)getView(R.id.et_content)).getText().toString();
                // Only empty text is rejected; whitespace-only input passes through to the
                // listener.
                if (TextUtils.isEmpty(orderNumber)) {
                    DradetixUtils.toast("请输入订单编号");
                    return;
                }
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm(orderNumber);
                }
                // Closes whether or not a listener was set.
                dismissDialog();
            }
        });
    }

    public InputOrderNumberDialog(Activity activity, String tag,
                                  DialogClickListener dialogClickListener) {
        this(activity);
        mDialogClickListener = dialogClickListener;
        // A null or empty title keeps the layout's heading, and the label setters below skip empty
        // values the same way.
        if (!TextUtils.isEmpty(tag)) {
            ((TextView)getView(R.id.tv_title)).setText(tag);
        }
    }

    public void setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView)getView(R.id.bt_confirm)).setText(confirmText);
        }
    }

    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            ((TextView)getView(R.id.tv_cancel)).setText(cancelText);
        }
    }

    /**
     * Null or empty values leave the field as it is. Otherwise the text is filled in and the
     * cursor is placed after its last character; for example, "A123" puts it at index 4.
     */
    public void setTradeNo(String tradeNo) {
        if (TextUtils.isEmpty(tradeNo)) {
            return;
        }

        ((EditText)getView(R.id.et_content)).setText(tradeNo);
        ((EditText)getView(R.id.et_content)).setSelection(tradeNo.length());
    }
}

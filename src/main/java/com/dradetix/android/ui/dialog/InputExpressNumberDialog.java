/*
 * Shows a non-cancelable dialog that asks whether an express tracking number applies and collects
 * it. Two checkboxes act as a yes/no pair: choosing no clears and locks the text field, and
 * choosing yes unlocks it. Confirm rejects an empty number only while yes is checked. It then
 * reports the text and a "1"/"0" flag to the listener and closes, while cancel just closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

public class InputExpressNumberDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onConfirm(String expressNumber, String flag);
    }

    public InputExpressNumberDialog(Activity context) {
        super(context, R.layout.dialog_input_express_number, false);
        EditText etContent = (EditText) getView(R.id.et_content);
        getDialog().setCancelable(false);
        final CheckBox cbYes = (CheckBox) getView(R.id.cb_yes);
        final CheckBox cbNo = (CheckBox) getView(R.id.cb_no);

        // Each box sets the other to the opposite state. A checkbox only fires on an actual
        // change, so the pair settles after one bounce instead of looping.
        cbNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            cbYes.setChecked(!isChecked);
            if (isChecked) {
                etContent.setText("");
                etContent.setEnabled(false);
            }
        });

        cbYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            cbNo.setChecked(!isChecked);
            if (isChecked) {
                etContent.setEnabled(true);
            }
        });

        getView(R.id.tv_cancel).setOnClickListener(view -> dismissDialog());

        getView(R.id.bt_confirm).setOnClickListener(view -> {
            String expressNumber = etContent.getText().toString();
            // With no checked, an empty number is accepted, so the listener can receive "" with
            // flag "0".
            if (TextUtils.isEmpty(expressNumber) && cbYes.isChecked()) {
                DradetixUtils.toast("请输入快递单号");
                return;
            }
            if (mDialogClickListener != null) {
                mDialogClickListener.onConfirm(expressNumber, cbYes.isChecked() ? "1" : "0");
            }
            // Dismissal happens whether or not a listener was set.
            dismissDialog();
        });
    }

    public InputExpressNumberDialog(Activity activity, String tag,
                                    DialogClickListener dialogClickListener) {
        this(activity);
        mDialogClickListener = dialogClickListener;
        // A null or empty title keeps the layout's default heading; setConfirmText and
        // setCancelText below skip empty labels in the same way.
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
}

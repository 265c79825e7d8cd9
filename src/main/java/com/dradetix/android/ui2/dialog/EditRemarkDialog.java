/*
 * Centered dialog with a text field prefilled with the given remark; tapping sure passes the
 * trimmed field text to the caller's listener and then closes the dialog.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;

public class EditRemarkDialog extends BaseDialog {
    private EditText editText;
    private String remark;

    public EditRemarkDialog(Activity activity, String title, String remark, OnClickSureListener onClickSureListener) {
        super(activity, R.layout.dialog_edit_remark, false);
        setGravity(android.view.Gravity.CENTER);
        // An empty or null title keeps whatever title the layout already defines.
        if (!TextUtils.isEmpty(title)){
            ((TextView)getView(R.id.tv_title)).setText(title);
        }
        getView(R.id.tv_cancel).setOnClickListener(v -> {
            dismissDialog();
        });
        getView(R.id.tv_sure).setOnClickListener(v -> {
            // Trimming means whitespace-only input reaches the listener as an empty string;
            // editText is assigned in initView, which runs before any click can arrive.
            onClickSureListener.OnClickSure(editText.getText().toString().trim());
            dismissDialog();
        });
        this.remark = remark;
        initView();
    }

    private EditRemarkDialog(Activity activity, int layoutId, boolean cancelable) {
        super(activity, layoutId, cancelable);
    }

    private void initView() {
        editText = (EditText) getView(R.id.et_text);
        editText.setText(remark);
    }

    /**
     * Callback invoked once per sure tap with the trimmed field text, which may be empty.
     */
    public interface OnClickSureListener {
        void OnClickSure(String remark);// 选择确定
    }
}

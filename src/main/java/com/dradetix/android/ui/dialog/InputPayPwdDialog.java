/*
 * Wraps the password pad of InputOceanPwdDialog with separate completion and cancel callbacks.
 * Completion arrives through setOnInputPwdListener and sets isInputOk. Every cancel path (the
 * close icon, the back key or a tap outside) goes through notifyCancel, and notifyCancel stays
 * silent once a password has been delivered.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;

import com.dradetix.android.R;

/**
 * 输入支付（交易）密码：InputOceanPwdDialog 的密码框与数字键盘，输满6位回调 OnInputOkListener 后关闭；
 * 点关闭按钮或取消对话框回调 OnInputCancelListener
 */
public class InputPayPwdDialog extends InputOceanPwdDialog {

    /**
     * Optional listener. When it is null, cancels are simply not reported.
     */
    private OnInputCancelListener mOnInputCancelListener;
    /**
     * 已输满密码，关闭时不再回调取消
     */
    private boolean isInputOk;

    /**
     * The parent gets a null listener, so nothing reports input until setOnInputOkListener
     * installs one.
     */
    public InputPayPwdDialog(Activity activity, boolean canceledOnTouchOutside) {
        super(activity, null);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The close icon reports the cancel before dismissing. Going through notifyCancel keeps it
        // suppressed after a completed input.
        getView(R.id.iv_close).setOnClickListener(view -> {
            notifyCancel();
            dismissDialog();
        });
        // 返回键/点外部取消
        getDialog().setOnCancelListener(dialog -> notifyCancel());
    }

    public void setOnInputOkListener(OnInputOkListener onInputOkListener) {
        // isInputOk is set before the caller runs, so a dismiss or cancel triggered inside
        // onInputOk is not reported as a cancel. The flag is never reset for this instance.
        setOnInputPwdListener(password -> {
            isInputOk = true;
            onInputOkListener.onInputOk(password);
        });
    }

    public void setOnInputCancelListener(OnInputCancelListener onInputCancelListener) {
        mOnInputCancelListener = onInputCancelListener;
    }

    private void notifyCancel() {
        // Fires only when no password has been delivered yet and a cancel listener is set.
        if (!isInputOk && mOnInputCancelListener != null) {
            mOnInputCancelListener.onInputCancel();
        }
    }

    public interface OnInputOkListener {
        void onInputOk(String password);
    }

    public interface OnInputCancelListener {
        void onInputCancel();
    }
}

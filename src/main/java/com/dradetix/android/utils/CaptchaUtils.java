/*
 * Shows an image-captcha dialog and hands the trimmed text the user typed to a listener. A single
 * shared instance holds at most one dialog. Each startValidate call dismisses the previous dialog
 * before building a new one, and onDestroy releases whichever dialog is current.
 */
package com.dradetix.android.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dradetix.android.ui.dialog.CaptchaOceanImageDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 发送短信验证码前的图形验证：弹出图形验证码（其 key 由获取图片的请求存入 SP），
 * 用户输入后把输入的验证码交给回调，随 key 一起发送短信验证码。
 * 单例，页面销毁时调用 onDestroy 释放对话框。
 */
public class CaptchaUtils {

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile CaptchaUtils sInstance;

    private CaptchaOceanImageDialog mDialog;

    private CaptchaUtils() {
    }

    public static CaptchaUtils getInstance() {
        if (sInstance == null) {
            synchronized (CaptchaUtils.class) {
                if (sInstance == null) {
                    sInstance = new CaptchaUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 验证通过（输入了验证码）时回调
     */
    public interface OnCaptchaValidateListener {
        void onValidateSuccess(String captchaValidate);
    }

    /**
     * 弹出图形验证码，输入后回调；取消则什么也不做
     */
    public void startValidate(Activity activity, OnCaptchaValidateListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closing the old dialog first means repeated calls never stack dialogs or leak one tied
        // to an earlier Activity.
        dismiss();
        mDialog = new CaptchaOceanImageDialog(activity, true);
        mDialog.setOnInputOkListener(inputString -> {
            // Empty input shows a toast and returns without calling the listener.
            if (TextUtils.isEmpty(inputString)) {
                DradetixUtils.toast("请输入图形验证码");
                return;
            }
            if (listener != null) {
                listener.onValidateSuccess(inputString.trim());
            }
        });
        mDialog.showDialog();
    }

    public void onDestroy() {
        dismiss();
    }

    private void dismiss() {
        if (mDialog != null) {
            try {
                mDialog.dismissDialog();
            } catch (Exception ignored) {
                // 所在页面已销毁
            }
            // The reference is cleared even when dismissal throws, so a dead Activity's dialog is
            // not held.
            mDialog = null;
        }
    }
}

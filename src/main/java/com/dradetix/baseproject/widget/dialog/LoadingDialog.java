/*
 * Centred progress dialog with a message line that hides itself when the message is empty. Closing
 * by outside touch is fixed at construction, and closing by the back key is set later through
 * setCancelable.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 加载中对话框：转圈 + 提示文字
 */
public class LoadingDialog extends BaseDialog {

    private final TextView mTvMessage;

    /**
     * @param activity               使用Activity，注意使用ApplicationContext时Dialog无法弹出
     * @param canceledOnTouchOutside 点击外部是否关闭
     */
    public LoadingDialog(Activity activity, boolean canceledOnTouchOutside) {
        super(activity, R.layout.base_dialog_loading, canceledOnTouchOutside);
        setGravity(Gravity.CENTER);
        // The message view is looked up once and reused by setMessage.
        mTvMessage = getView(R.id.tv_loading_message);
    }

    /**
     * 返回键是否可以关闭
     */
    public void setCancelable(boolean cancelable) {
        // Applies to the underlying Dialog from BaseDialog and affects back-key dismissal
        // independently of the outside-touch flag.
        getDialog().setCancelable(cancelable);
    }

    /**
     * 提示文字，为空时隐藏
     */
    public void setMessage(String message) {
        // TextUtils.isEmpty is true for both null and "", so either one collapses the line with
        // GONE and frees its space.
        if (TextUtils.isEmpty(message)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(message);
        }
    }
}

/*
 * Dialog that holds a text input and shows the soft keyboard while it is open. The input is the
 * view with id et_input, or else the first EditText found depth-first in the layout. Confirmation
 * comes from the tv_confirm view if present, or from the keyboard's send/done action. Both paths
 * pass the trimmed text to OnInputOkListener, clear the field and close the dialog. Subclasses
 * choose the layout and may override getGravity.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.LayoutRes;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 输入框对话框：默认在底部显示一个输入框和"发送"按钮，弹出时自动显示软键盘
 * 子类可传入自己的布局：布局中 id 为 et_input 的 EditText 为输入框（没有时取第一个 EditText），
 * id 为 tv_confirm 的控件为确定按钮（没有时用软键盘的完成键确定）
 */
public class EditTextDialog extends BaseDialog {

    private final EditText mEditText;
    private OnInputOkListener mOnInputOkListener;

    /**
     * @param act           使用Activity，注意使用ApplicationContext时Dialog无法弹出
     * @param isWrapContent 是否自适应大小
     */
    public EditTextDialog(Activity act, boolean isWrapContent) {
        this(act, R.layout.base_dialog_edit_text, isWrapContent);
    }

    /**
     * @param act           使用Activity，注意使用ApplicationContext时Dialog无法弹出
     * @param layoutId      布局id
     * @param isWrapContent 是否自适应大小，false 时铺满整个窗口
     */
    public EditTextDialog(Activity act, @LayoutRes int layoutId, boolean isWrapContent) {
        super(act, layoutId, true);
        // getGravity is called from the constructor, before any subclass field initializers run,
        // so an override must not depend on subclass fields.
        setGravity(getGravity());
        if (!isWrapContent) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // When not wrapping content, the dialog window fills the whole screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // ALWAYS_VISIBLE raises the keyboard when the window gains focus. ADJUST_RESIZE
            // shrinks the window so the input stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        EditText editText = getView(R.id.et_input);
        if (editText == null) {
            // Fallback for layouts without et_input. mEditText may still end up null, which every
            // later use checks.
            editText = findFirstEditText(mRootView);
        }
        mEditText = editText;

        // Without tv_confirm, only the keyboard action can confirm.
        View confirm = getView(R.id.tv_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> onInputConfirm());
        }
        if (mEditText != null) {
            mEditText.setOnEditorActionListener((v, actionId, event) -> {
                // Only send and done confirm. Returning false for other actions leaves them to the
                // default handling, such as moving to the next field.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    onInputConfirm();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * 对话框位置，默认底部
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setHintText(String hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }

    public void setOnInputOkListener(OnInputOkListener onInputOkListener) {
        mOnInputOkListener = onInputOkListener;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        if (mEditText != null) {
            // Focus is requested after the dialog is shown, so the keyboard attaches to the input.
            mEditText.requestFocus();
        }
    }

    /**
     * 确定：把输入的文字（去掉首尾空格）交给回调，然后清空输入框并关闭
     */
    private void onInputConfirm() {
        // With no input view, the listener receives an empty string. The field is cleared before
        // dismissal, so reopening the same dialog starts blank.
        String input = mEditText == null ? "" : mEditText.getText().toString().trim();
        if (mOnInputOkListener != null) {
            mOnInputOkListener.onInputOk(input);
        }
        if (mEditText != null) {
            mEditText.setText("");
        }
        dismissDialog();
    }

    /**
     * Pre-order depth-first search in child order. It returns the view itself if it is an
     * EditText, otherwise the first match among its descendants, or null if there is none.
     */
    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findFirstEditText(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }

    public interface OnInputOkListener {
        void onInputOk(String inputString);
    }
}

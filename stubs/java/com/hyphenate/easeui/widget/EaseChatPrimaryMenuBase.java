// Stand-in for EaseUI's EaseChatPrimaryMenuBase (base of the input bar: text box and buttons).
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class EaseChatPrimaryMenuBase extends RelativeLayout {

    /**
     * Every method but onSendBtnClicked has an empty default in this stub (onPressToSpeakBtnTouch
     * returns false), while in EaseUI all of them are abstract.
     */
    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        default void onTyping(CharSequence s, int start, int before, int count) {
        }

        default boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            return false;
        }

        default void onToggleVoiceBtnClicked() {
        }

        default void onToggleExtendClicked() {
        }

        default void onToggleEmojiconClicked() {
        }

        default void onEditTextClicked() {
        }
    }

    protected EaseChatPrimaryMenuListener listener;
    protected Activity activity;
    protected InputMethodManager inputManager;

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // A context that is not an Activity leaves activity null, so hideKeyboard does nothing;
        // EaseUI casts the context without this check.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public void hideKeyboard() {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (inputManager != null && focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract void onEmojiconInputEvent(CharSequence emojiContent);

    public abstract void onEmojiconDeleteEvent();

    public abstract void onExtendMenuContainerHide();

    public abstract void onTextInsert(CharSequence text);

    public abstract EditText getEditText();
}

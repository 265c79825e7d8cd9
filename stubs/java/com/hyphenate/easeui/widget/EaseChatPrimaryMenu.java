// Stand-in for EaseUI's EaseChatPrimaryMenu (the input bar: text box, send, voice-mode and more buttons).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase {
    protected EditText editText;
    protected View buttonSend;
    protected View buttonMore;
    protected View buttonSetModeVoice;
    protected View buttonSetModeKeyboard;
    protected View buttonPressToSpeak;
    protected View faceLayout;

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The layout inflated into the bar; 0 builds the default bar in code.
     */
    protected int getBodyLayoutId() {
        return 0;
    }

    /**
     * Inflates the body layout and finds its views by the classic id names; a text box, a send
     * button and a more button that the layout lacks are added in a row of their own.
     */
    private void initView(Context context) {
        int layoutId = getBodyLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        editText = EaseViews.find(this, EditText.class, R.id.ease_et_sendmessage, "et_sendmessage");
        if (editText == null) {
            editText = EaseViews.findFirst(this, EditText.class);
        }
        buttonSend = EaseViews.find(this, View.class, R.id.ease_btn_send, "btn_send");
        buttonMore = EaseViews.find(this, View.class, R.id.ease_btn_more, "btn_more");
        buttonSetModeVoice = EaseViews.find(this, View.class, R.id.ease_btn_set_mode_voice, "btn_set_mode_voice");
        buttonSetModeKeyboard = EaseViews.find(this, View.class, 0, "btn_set_mode_keyboard");
        buttonPressToSpeak = EaseViews.find(this, View.class, 0, "btn_press_to_speak");
        faceLayout = EaseViews.find(this, View.class, 0, "rl_face");

        if (editText == null || buttonSend == null || buttonMore == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (editText == null) {
                editText = new EditText(context);
                editText.setId(R.id.ease_et_sendmessage);
                row.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            if (buttonMore == null) {
                Button more = new Button(context);
                more.setId(R.id.ease_btn_more);
                more.setText(R.string.ease_more);
                buttonMore = more;
                row.addView(more, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            if (buttonSend == null) {
                Button send = new Button(context);
                send.setId(R.id.ease_btn_send);
                send.setText(R.string.ease_send);
                buttonSend = send;
                row.addView(send, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (buttonSend instanceof TextView && TextUtils.isEmpty(((TextView) buttonSend).getText())) {
            ((TextView) buttonSend).setText(R.string.ease_send);
        }

        buttonSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (listener != null && !TextUtils.isEmpty(content)) {
                    editText.setText("");
                    listener.onSendBtnClicked(content);
                }
            }
        });
        buttonMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        if (buttonSetModeVoice != null) {
            buttonSetModeVoice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setModeVoice();
                }
            });
        }
        if (buttonSetModeKeyboard != null) {
            buttonSetModeKeyboard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setModeKeyboard();
                }
            });
        }
        if (faceLayout != null) {
            faceLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onToggleEmojiconClicked();
                    }
                }
            });
        }
        if (buttonPressToSpeak != null) {
            buttonPressToSpeak.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    return listener != null && listener.onPressToSpeakBtnTouch(v, event);
                }
            });
        }
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditTextClicked();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This stub only forwards typing, so the send and more buttons both stay as they
                // are. EaseUI's own bar swaps the two buttons as the text turns empty or
                // non-empty.
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Switches to voice input: the text box gives way to the press-to-speak button.
     */
    protected void setModeVoice() {
        hideKeyboard();
        editText.setVisibility(View.GONE);
        if (buttonSetModeVoice != null) {
            buttonSetModeVoice.setVisibility(View.GONE);
        }
        if (buttonSetModeKeyboard != null) {
            buttonSetModeKeyboard.setVisibility(View.VISIBLE);
        }
        if (buttonPressToSpeak != null) {
            buttonPressToSpeak.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onToggleVoiceBtnClicked();
        }
    }

    /**
     * Switches back to text input.
     */
    protected void setModeKeyboard() {
        editText.setVisibility(View.VISIBLE);
        editText.requestFocus();
        if (buttonSetModeKeyboard != null) {
            buttonSetModeKeyboard.setVisibility(View.GONE);
        }
        if (buttonSetModeVoice != null) {
            buttonSetModeVoice.setVisibility(View.VISIBLE);
        }
        if (buttonPressToSpeak != null) {
            buttonPressToSpeak.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        editText.append(emojiContent);
    }

    @Override
    public void onEmojiconDeleteEvent() {
        if (!TextUtils.isEmpty(editText.getText())) {
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            editText.dispatchKeyEvent(event);
        }
    }

    /**
     * The empty body here leaves the face button as it is. EaseUI's own bar resets the face button
     * to its normal image when the panel area closes.
     */
    @Override
    public void onExtendMenuContainerHide() {
    }

    @Override
    public void onTextInsert(CharSequence text) {
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getEditableText().insert(start, text);
        setModeKeyboard();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}

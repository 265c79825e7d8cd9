// Stand-in for EaseUI's EaseChatInputMenu (the chat input area: input bar, extend actions and emoji panel).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        default void onTyping(CharSequence s, int start, int before, int count) {
        }

        default void onBigExpressionClicked(EaseEmojicon emojicon) {
        }

        default boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            return false;
        }
    }

    protected LayoutInflater layoutInflater;
    protected FrameLayout primaryMenuContainer;
    protected FrameLayout chatExtendMenuContainer;
    protected EaseChatPrimaryMenuBase chatPrimaryMenu;
    protected EaseEmojiconMenuBase emojiconMenu;
    protected EaseChatExtendMenu chatExtendMenu;
    protected Context context;
    private ChatInputMenuListener listener;
    private boolean inited;

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMenu(context);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMenu(context);
    }

    public EaseChatInputMenu(Context context) {
        super(context);
        initMenu(context);
    }

    private void initMenu(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        primaryMenuContainer = new FrameLayout(context);
        addView(primaryMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatExtendMenuContainer = new FrameLayout(context);
        chatExtendMenuContainer.setVisibility(GONE);
        addView(chatExtendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatExtendMenu = new EaseChatExtendMenu(context);
        chatExtendMenu.setId(R.id.ease_extend_menu);
        chatExtendMenuContainer.addView(chatExtendMenu);
    }

    /**
     * The input bar to use; null (the default) gives an EaseChatPrimaryMenu.
     */
    public EaseChatPrimaryMenuBase setPrimaryMenuView() {
        return null;
    }

    /**
     * Builds the input bar and the emoji panel (once).
     */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        if (inited) {
            return;
        }
        if (chatPrimaryMenu == null) {
            chatPrimaryMenu = setPrimaryMenuView();
        }
        if (chatPrimaryMenu == null) {
            chatPrimaryMenu = new EaseChatPrimaryMenu(context);
        }
        primaryMenuContainer.addView(chatPrimaryMenu);
        if (emojiconMenu == null) {
            emojiconMenu = new EaseEmojiconMenu(context);
            // A null list leaves the emoji panel without any groups in this stub. EaseUI's own
            // input menu fills the panel with its default emoji group in that case.
            if (emojiconGroupList != null) {
                ((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);
            }
        }
        emojiconMenu.setId(R.id.ease_emojicon_menu);
        emojiconMenu.setVisibility(GONE);
        chatExtendMenuContainer.addView(emojiconMenu);
        processChatMenu();
        inited = true;
    }

    public void init() {
        init((List<EaseEmojiconGroupEntity>) null);
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu() {
        return chatPrimaryMenu;
    }

    public EaseEmojiconMenuBase getEmojiconMenu() {
        return emojiconMenu;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    protected void processChatMenu() {
        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }

            @Override
            public void onToggleVoiceBtnClicked() {
                hideExtendMenuContainer();
            }

            @Override
            public void onToggleExtendClicked() {
                toggleMore();
            }

            @Override
            public void onToggleEmojiconClicked() {
                toggleEmojicon();
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }
        });
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        chatPrimaryMenu.onEmojiconInputEvent(emojicon.getEmojiText());
                    }
                } else if (listener != null) {
                    listener.onBigExpressionClicked(emojicon);
                }
            }

            @Override
            public void onDeleteImageClicked() {
                chatPrimaryMenu.onEmojiconDeleteEvent();
            }
        });
    }

    /**
     * Shows or hides the extend actions.
     */
    public void toggleMore() {
        boolean showing = chatExtendMenuContainer.getVisibility() == VISIBLE && chatExtendMenu.getVisibility() == VISIBLE;
        if (showing) {
            hideExtendMenuContainer();
        } else {
            if (chatPrimaryMenu != null) {
                chatPrimaryMenu.hideKeyboard();
            }
            chatExtendMenuContainer.setVisibility(VISIBLE);
            chatExtendMenu.setVisibility(VISIBLE);
            if (emojiconMenu != null) {
                emojiconMenu.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows or hides the emoji panel.
     */
    public void toggleEmojicon() {
        if (emojiconMenu == null) {
            return;
        }
        boolean showing = chatExtendMenuContainer.getVisibility() == VISIBLE && emojiconMenu.getVisibility() == VISIBLE;
        if (showing) {
            hideExtendMenuContainer();
        } else {
            chatExtendMenuContainer.setVisibility(VISIBLE);
            chatExtendMenu.setVisibility(GONE);
            emojiconMenu.setVisibility(VISIBLE);
        }
    }

    public void hideExtendMenuContainer() {
        chatExtendMenuContainer.setVisibility(GONE);
        if (chatPrimaryMenu != null) {
            chatPrimaryMenu.onExtendMenuContainerHide();
        }
    }

    /**
     * Inserts text at the cursor of the input box.
     */
    public void insertText(String text) {
        if (chatPrimaryMenu != null) {
            chatPrimaryMenu.onTextInsert(text);
        }
    }

    /**
     * Closes an open panel first.
     *
     * @return true when the back press may leave the screen
     */
    public boolean onBackPressed() {
        if (chatExtendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    EditText getEditText() {
        return chatPrimaryMenu == null ? null : chatPrimaryMenu.getEditText();
    }

    Editable getText() {
        EditText editText = getEditText();
        return editText == null ? null : editText.getText();
    }
}

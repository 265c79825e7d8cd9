/*
 * Chat input menu that replaces the base widget's primary menu with one inflated from the app's
 * own layout; construction is left entirely to the base class.
 */
package com.dradetix.android.ui.widget.im;

import android.content.Context;
import android.util.AttributeSet;

import com.dradetix.android.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;

public class ChatInputMenu extends EaseChatInputMenu {
    public ChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputMenu(Context context) {
        super(context);
    }

    @Override
    public EaseChatPrimaryMenuBase setPrimaryMenuView() {
        // The cast needs the layout's root view to be a ChatPrimaryMenu, and a null parent means
        // it is inflated unattached.
        return (ChatPrimaryMenu)layoutInflater.inflate(R.layout.view_chat_primary_menu, null);
    }
}

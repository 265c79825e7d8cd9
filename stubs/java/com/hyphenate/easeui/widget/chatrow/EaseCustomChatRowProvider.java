// Stand-in for EaseUI's EaseCustomChatRowProvider (lets the app supply its own rows for some messages).
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /**
     * How many custom row types there are; the types are 1..count.
     */
    int getCustomChatRowTypeCount();

    /**
     * The custom row type of the message (1..count), or 0 for the default row.
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * The presenter of the message's row, or null for the default one.
     */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}

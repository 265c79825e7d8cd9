/*
 * Presenter that renders each message routed to it as a ChatRowGiftPack row; all other behaviour
 * comes from EaseChatRowPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowGiftPack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 群礼包消息（ts_attr_group_red_packet）
 */
public class ChatRowGiftPackPresenter extends EaseChatRowPresenter {

    /**
     * Builds a fresh ChatRowGiftPack from the message, position and adapter.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowGiftPack(cxt, message, position, adapter);
    }
}

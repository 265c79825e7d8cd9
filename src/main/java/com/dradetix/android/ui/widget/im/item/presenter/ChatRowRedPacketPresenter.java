/*
 * Presenter that renders each message routed to it as a ChatRowRedPacket row; all other behaviour
 * comes from EaseChatRowPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowRedPacket;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 红包消息（ts_attr_red_packet）
 */
public class ChatRowRedPacketPresenter extends EaseChatRowPresenter {

    /**
     * Builds a fresh ChatRowRedPacket from the message, position and adapter.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowRedPacket(cxt, message, position, adapter);
    }
}

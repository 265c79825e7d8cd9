/*
 * Presenter that renders each message routed to it as a ChatRowRedPacketTipText, keeping the
 * text-message behaviour of EaseChatTextPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowRedPacketTipText;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

/**
 * 红包领取提示消息（"XXX领取了你的红包"）
 */
public class ChatRedPacketTipPresenter extends EaseChatTextPresenter {

    /**
     * Builds a fresh ChatRowRedPacketTipText for the message at this position.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowRedPacketTipText(cxt, message, position, adapter);
    }
}

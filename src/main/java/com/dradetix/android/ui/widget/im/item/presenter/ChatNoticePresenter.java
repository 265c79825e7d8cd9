/*
 * Presenter that renders each message routed to it as a ChatNoticeRow; all other behaviour comes
 * from EaseChatRowPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatNoticeRow;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 群公告消息（ts_group_notice_add）
 */
public class ChatNoticePresenter extends EaseChatRowPresenter {

    /**
     * Builds a fresh ChatNoticeRow from the message, position and adapter.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatNoticeRow(cxt, message, position, adapter);
    }
}

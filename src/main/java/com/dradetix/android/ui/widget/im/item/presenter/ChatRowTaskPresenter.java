/*
 * Presenter that renders each message routed to it as a ChatRowTask row; all other behaviour comes
 * from EaseChatRowPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowTask;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 分享任务消息（ts_share_task）
 */
public class ChatRowTaskPresenter extends EaseChatRowPresenter {

    /**
     * Builds a fresh ChatRowTask from the message, position and adapter.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowTask(cxt, message, position, adapter);
    }
}

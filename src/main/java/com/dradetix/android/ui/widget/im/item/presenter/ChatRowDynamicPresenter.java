/*
 * Presenter that renders each message routed to it as a ChatRowDynamic row; all other behaviour
 * comes from EaseChatRowPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowDynamic;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 分享动态消息（ts_share_dynamic）
 */
public class ChatRowDynamicPresenter extends EaseChatRowPresenter {

    /**
     * Builds a fresh ChatRowDynamic from the message, position and adapter.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowDynamic(cxt, message, position, adapter);
    }
}

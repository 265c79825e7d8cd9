/*
 * Presenter that renders each message routed to it as a centred ChatRowTipText, keeping the
 * text-message behaviour of EaseChatTextPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowTipText;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

/**
 * 系统提示消息（撤回、焚烧、屏蔽等居中文字）
 */
public class ChatTipTextPresenter extends EaseChatTextPresenter {

    /**
     * Builds a fresh ChatRowTipText for the message at this position.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowTipText(cxt, message, position, adapter);
    }
}

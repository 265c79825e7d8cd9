// Stand-in for EaseUI's EaseMessageAdapter (the rows of a conversation's messages, each made by a row presenter).
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatImagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatLocationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    /** Default row types: sent and received of text, image, voice, location, video, file, other. */
    private static final int DEFAULT_TYPES = 13;

    private final Context context;
    private final EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private boolean showUserNick;
    private boolean showAvatar = true;

    public EaseMessageAdapter(Context context, EMConversation conversation) {
        this.context = context;
        this.conversation = conversation;
        if (conversation != null) {
            messages = conversation.getAllMessages();
        }
    }

    /**
     * Reads the conversation's messages again and redraws; call on the main thread.
     */
    public void refresh() {
        // This stub reloads at once on the calling thread and leaves the unread count alone;
        // EaseUI posts the reload to a main-thread handler, which also marks the conversation's
        // messages as read.
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        notifyDataSetChanged();
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int custom = customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount();
        return DEFAULT_TYPES + custom + 1;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null) {
            return DEFAULT_TYPES - 1;
        }
        if (customRowProvider != null) {
            int custom = customRowProvider.getCustomChatRowType(message);
            if (custom > 0) {
                return DEFAULT_TYPES + custom;
            }
        }
        int send = message.direct() == EMMessage.Direct.SEND ? 0 : 1;
        switch (message.getType()) {
            case TXT:
                return send;
            case IMAGE:
                return 2 + send;
            case VOICE:
                return 4 + send;
            case LOCATION:
                return 6 + send;
            case VIDEO:
                return 8 + send;
            case FILE:
                return 10 + send;
            default:
                return DEFAULT_TYPES - 1;
        }
    }

    protected EaseChatRowPresenter createChatRowPresenter(EMMessage message, int position) {
        if (customRowProvider != null) {
            EaseChatRowPresenter presenter = customRowProvider.getCustomChatRow(message, position, this);
            if (presenter != null) {
                return presenter;
            }
        }
        switch (message.getType()) {
            case IMAGE:
                return new EaseChatImagePresenter();
            case VOICE:
                return new EaseChatVoicePresenter();
            case LOCATION:
                return new EaseChatLocationPresenter();
            case VIDEO:
                return new EaseChatVideoPresenter();
            case FILE:
                return new EaseChatFilePresenter();
            default:
                return new EaseChatTextPresenter();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        if (convertView == null || !(convertView.getTag() instanceof EaseChatRowPresenter)) {
            presenter = createChatRowPresenter(message, position);
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        if (convertView instanceof EaseChatRow) {
            ((EaseChatRow) convertView).setShowUserNick(showUserNick);
            ((EaseChatRow) convertView).setShowAvatar(showAvatar);
        }
        presenter.setup(message, position, itemClickListener);
        return convertView;
    }
}

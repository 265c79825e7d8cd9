// Stand-in for EaseUI's EaseChatRow (base of a chat message row: timestamp, avatar, nick, bubble, send state; subclasses inflate and fill the content).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseViews;

public abstract class EaseChatRow extends LinearLayout {

    /**
     * What the row's presenter does for clicks the list's listener leaves to it.
     */
    public interface EaseChatRowActionCallback {
        void onResendClick(EMMessage message);

        void onBubbleClick(EMMessage message);

        void onDetachedFromWindow();
    }

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;

    protected TextView percentageView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallback itemActionCallback;
    protected boolean showUserNick;
    protected boolean showAvatar = true;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        onInflateView();
        timeStampView = EaseViews.find(this, TextView.class, R.id.ease_timestamp, "timestamp");
        userAvatarView = EaseViews.find(this, ImageView.class, R.id.ease_iv_userhead, "iv_userhead");
        bubbleLayout = EaseViews.find(this, View.class, R.id.ease_bubble, "bubble");
        usernickView = EaseViews.find(this, TextView.class, R.id.ease_tv_userid, "tv_userid");
        progressBar = EaseViews.find(this, ProgressBar.class, R.id.ease_progress_bar, "progress_bar");
        statusView = EaseViews.find(this, ImageView.class, R.id.ease_msg_status, "msg_status");
        ackedView = EaseViews.find(this, TextView.class, R.id.ease_tv_ack, "tv_ack");
        deliveredView = EaseViews.find(this, TextView.class, R.id.ease_tv_delivered, "tv_delivered");
        percentageView = EaseViews.find(this, TextView.class, 0, "percentage");
        // Rows whose layout has no send-state views get detached ones, so subclasses can always
        // set their visibility.
        if (progressBar == null) {
            progressBar = new ProgressBar(context);
            progressBar.setVisibility(GONE);
        }
        if (statusView == null) {
            statusView = new ImageView(context);
            statusView.setVisibility(GONE);
        }
        onFindViewById();
    }

    /**
     * Inflates the row's layout into this view.
     */
    protected abstract void onInflateView();

    /**
     * Finds the subclass's own views.
     */
    protected abstract void onFindViewById();

    /**
     * Fills the subclass's views from {@link #message}.
     */
    protected abstract void onSetUpView();

    /**
     * Shows the message's send state; the default maps it to the progress and failure views.
     */
    protected void onViewUpdate(EMMessage msg) {
        if (msg.direct() != EMMessage.Direct.SEND) {
            progressBar.setVisibility(GONE);
            statusView.setVisibility(GONE);
            return;
        }
        switch (msg.status()) {
            case CREATE:
            case INPROGRESS:
                progressBar.setVisibility(VISIBLE);
                statusView.setVisibility(GONE);
                break;
            case FAIL:
                progressBar.setVisibility(GONE);
                statusView.setVisibility(VISIBLE);
                break;
            default:
                progressBar.setVisibility(GONE);
                statusView.setVisibility(GONE);
                break;
        }
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public EMMessage getMessage() {
        return message;
    }

    /**
     * Binds the row to a message (rows are reused by the list).
     */
    public void setUpView(EMMessage msg, int position,
                          EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback itemActionCallback) {
        this.message = msg;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        setUpBaseView();
        onSetUpView();
        setClickListener();
        updateView(msg);
    }

    /**
     * Shows the message's current state again.
     */
    public void updateView(final EMMessage msg) {
        // onViewUpdate runs on the calling thread in this stub, so call this from the UI thread;
        // EaseUI's row posts it to the activity's UI thread.
        onViewUpdate(msg);
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage previous = position > 0 && adapter != null && position - 1 < adapter.getCount()
                    && adapter.getItem(position - 1) instanceof EMMessage
                    ? (EMMessage) adapter.getItem(position - 1) : null;
            if (previous == null || !EaseCommonUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime())) {
                timeStampView.setText(EaseCommonUtils.getTimestampString(message.getMsgTime()));
                timeStampView.setVisibility(VISIBLE);
            } else {
                timeStampView.setVisibility(GONE);
            }
        }
        String username = message.direct() == EMMessage.Direct.SEND
                ? EMClient.getInstance().getCurrentUser() : message.getFrom();
        EaseUser user = EaseUI.getInstance().getUser(username);
        if (userAvatarView != null) {
            userAvatarView.setVisibility(showAvatar ? VISIBLE : GONE);
            userAvatarView.setImageResource(R.drawable.ease_default_avatar);
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                try {
                    Glide.with(context).load(user.getAvatar())
                            .placeholder(R.drawable.ease_default_avatar)
                            .error(R.drawable.ease_default_avatar)
                            .into(userAvatarView);
                } catch (RuntimeException ignored) {
                    // the placeholder stays
                }
            }
        }
        if (usernickView != null) {
            boolean show = showUserNick && message.direct() == EMMessage.Direct.RECEIVE;
            usernickView.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                usernickView.setText(user != null ? user.getNickname() : username);
            }
        }
        if (ackedView != null && message.direct() == EMMessage.Direct.SEND
                && message.getChatType() == EMMessage.ChatType.Chat) {
            ackedView.setVisibility(message.isAcked() ? VISIBLE : GONE);
        }
        if (deliveredView != null) {
            deliveredView.setVisibility(message.isDelivered() && !message.isAcked() ? VISIBLE : GONE);
        }
    }

    private void setClickListener() {
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                    return;
                }
                if (itemActionCallback != null) {
                    itemActionCallback.onBubbleClick(message);
                }
            }
        });
        bubble.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && itemClickListener.onResendClick(message)) {
                    return;
                }
                if (itemActionCallback != null) {
                    itemActionCallback.onResendClick(message);
                }
            }
        });
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.direct() == EMMessage.Direct.SEND
                                ? EMClient.getInstance().getCurrentUser() : message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.direct() == EMMessage.Direct.SEND
                                ? EMClient.getInstance().getCurrentUser() : message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (itemActionCallback != null) {
            itemActionCallback.onDetachedFromWindow();
        }
    }
}

// Stand-in for EaseUI's EaseChatRowText (a text message row).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseViews;

public class EaseChatRowText extends EaseChatRow {
    protected TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    /**
     * The text view is found by id (ease_tv_chatcontent or tv_chatcontent); in a layout without
     * either it is the first text view that isn't the timestamp, nick or ack.
     */
    @Override
    protected void onFindViewById() {
        contentView = EaseViews.find(this, TextView.class, R.id.ease_tv_chatcontent, "tv_chatcontent");
        if (contentView == null) {
            contentView = EaseViews.findFirst(this, TextView.class, timeStampView, usernickView, ackedView, deliveredView, percentageView);
        }
        if (contentView == null) {
            contentView = new TextView(context);
            addView(contentView);
        }
    }

    @Override
    protected void onSetUpView() {
        if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage(), TextView.BufferType.SPANNABLE);
        } else {
            contentView.setText("");
        }
    }
}

/*
 * Notice chat row that shows a title and a body parsed from the message's notice_data JSON
 * attribute, choosing the send or receive layout by message direction.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;

/**
 * --------------------
 * 公告
 */
public class ChatNoticeRow extends ChatBaseRow {

    private TextView mTvNoticeTitle;
    private TextView mTvNoticeContent;

    public ChatNoticeRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_row_send_notice : R.layout.item_chat_row_receive_notice, this);
    }

    @Override
    protected void onFindViewById() {
        // onSetUpView writes to these fields, so the library must call this first.
        mTvNoticeTitle = findViewById(R.id.tv_notice_title);
        mTvNoticeContent = findViewById(R.id.tv_notice_content);
    }

    @Override
    protected void onSetUpView() {
        try {
            // Any exception from reading the attribute, parsing it or using a null result is
            // caught and printed, which leaves both text views unchanged.
            NoticeItemBean noticeItemBean =
                    new Gson().fromJson(message.getStringAttribute("notice_data"), NoticeItemBean.class);
            mTvNoticeTitle.setText(noticeItemBean.getTitle());
            mTvNoticeContent.setText(noticeItemBean.getContent());
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}

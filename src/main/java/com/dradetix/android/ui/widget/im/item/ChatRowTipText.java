/*
 * General tip row that starts from the base text row's content and rewrites it according to the
 * message's ext type. For ts_group_change it turns the group-name edit phrase into a coloured link
 * through ConvertUtils. For ts_attr_fire_message it replaces the text according to who turned the
 * feature on: the current user, the other party in a one-to-one chat, or an admin in a group chat.
 * Other types keep the base text.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.klinker.android.link_builder.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用提示
 *   需要有字段以便处理
 *      ext map type: ts_group_change ---> 超管修改群名
 *      ext map type: ts_attr_fire_message ---> 消息焚烧
 */
public class ChatRowTipText extends EaseChatRowText {

    public ChatRowTipText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.include_chat_row_tip, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();
        if (message.ext() != null) {
            if ("ts_group_change".equals(message.ext().get("type"))) {
                ConvertUtils.stringLinkConvert(contentView, setLiknks(message, contentView.getText().toString()), false);
            } else if ("ts_attr_fire_message".equals(message.ext().get("type"))) {
                // The sender id is compared with the current user's id as a string, so this branch
                // is taken in both chat types when the user sent the message.
                if (message.getFrom().equals(String.valueOf(AppUtils.getCurrentUserId()))){
                    contentView.setText("你开启了消息焚烧");
                } else if (message.getChatType() == EMMessage.ChatType.Chat){
                    contentView.setText("对方开启了消息焚烧");
                } else if (message.getChatType() == EMMessage.ChatType.GroupChat){
                    // For any other chat type the base text stays.
                    contentView.setText("群主或管理员开启了消息焚烧");
                }
            }
        }
    }

    private List<Link> setLiknks(EMMessage message, String contentTxt) {
        List<Link> linkList = new ArrayList<>();
        // Links are built only when the content contains the super_edit_group_name text; otherwise
        // the returned list is empty.
        if (contentTxt.contains(context.getString(R.string.super_edit_group_name))) {
            linkList.add(new Link(context.getString(R.string.chat_edit_group_name))
                    .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(context, R.color.general_for_hint))
                    .setHighlightAlpha(.8f)
                    .setOnClickListener((clickedText, matchedLinkMetadata) -> {
                    })
                    .setOnLongClickListener((longClickedText, matchedLinkMetadata) -> {
                    })
                    .setUnderlined(false));
        }
        return linkList;
    }
}

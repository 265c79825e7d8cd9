/*
 * Extends the EaseUI conversation list with its own row layout, fixed text colors and sizes, and
 * extra row state applied after the base class binds the row. For a group chat, getView looks up a
 * cached group record by conversation id. When one exists, the title becomes the name plus member
 * count. A muted group hides the unread badge and shows the mute icon instead. Pinned
 * conversations get a highlight background, and all others get white.
 */
package com.dradetix.android.ui.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends EaseConversationAdapter {

    public ConversationListAdapter(Context context, List<EMConversation> data) {
        super(context, 0, data);
        setPrimaryColor(Color.parseColor("#343434"));
        setSecondaryColor(Color.parseColor("#A9A9A9"));
        setTimeColor(Color.parseColor("#A9A9A9"));
        // Text sizes are given in sp and converted to pixels with this context.
        setPrimarySize(DradetixUtils.sp2px(context, 15));
        setSecondarySize(DradetixUtils.sp2px(context, 12));
        setTimeSize(DradetixUtils.sp2px(context, 12));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_conversation_list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        View unreadMsgView = itemView.findViewById(R.id.unread_msg_number);
        //群聊忽略信息标识
        View iv_ignore = itemView.findViewById(R.id.iv_ignore);
        EMConversation conversation = getItem(position);
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // when the count drops to zero.
        if (conversation.getUnreadMsgCount() > 0) {
            unreadMsgView.setVisibility(View.VISIBLE);
        } else {
            unreadMsgView.setVisibility(View.INVISIBLE);
        }
        // Reset on every call because convertView may be a recycled row that showed the mute icon.
        iv_ignore.setVisibility(View.INVISIBLE);
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            ChatGroupBean groupBean = ObCacheManager.getInstance().getChatGroupBeanById(conversation.conversationId());
            EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
            if (groupBean != null) {
                TextView tv_name = itemView.findViewById(R.id.name);
                tv_name.setText(String.format(Locale.getDefault(), "%s(%d)", groupBean.getName(), groupBean.getAffiliations_count()));
                // The group is muted if the cached ignore flag is set or the SDK group blocks
                // messages; the SDK group can be null, and without a cached record neither is
                // checked.
                if (groupBean.isEm_ignore_notification() || (emGroup != null && emGroup.isMsgBlocked())) {
                    unreadMsgView.setVisibility(View.INVISIBLE);
                    iv_ignore.setVisibility(View.VISIBLE);
                }
            }
        }
        // The background is set in both cases so recycled rows do not keep a pinned highlight.
        int colorRes = IMHelper.getInstance().getConversationPushpin(conversation) ? R.color.stick_top_bg : R.color.white;
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(colorRes));
        return itemView;
    }
}

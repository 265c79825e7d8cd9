/*
 * Reuses FriendListActivity's friend list under its own title and opens a single chat with the
 * tapped friend's user id.
 */
package com.dradetix.android.ui.activity.chat;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.ui.activity.chat.group.FriendListActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChatFriendListActivity extends FriendListActivity {

    @Override
    public String setCenterTitle() {
        return "好友列表";
    }

    /**
     * Empty, so each row keeps only what FriendListActivity binds.
     */
    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUser, int position) {
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUser) {
        ChatActivity.startSingleChat(ChatFriendListActivity.this,chatUser.getUser_id());
    }
}

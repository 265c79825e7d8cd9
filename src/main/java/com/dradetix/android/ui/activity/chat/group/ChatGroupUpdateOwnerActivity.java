/*
 * Reuses the group member list to transfer group ownership. Tapping a member who is not already
 * the owner sends that member's id as the new owner through updateChatGroupInfo, and on success
 * the group chat opens. start passes the group id in the "groupId" extra.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;

public class ChatGroupUpdateOwnerActivity extends ChatGroupMemberListActivity{

    public static void start(Activity activity, String groupId){
        Intent intent = new Intent(activity, ChatGroupUpdateOwnerActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    public String setCenterTitle() {
        return "转让群主";
    }

    @Override
    protected void onChatUserItemSelect(int pos, ChatUserBean chatUserBean) {
        //非群主
        if(!"群主".equals(getGroupMemberRole(chatUserBean.getId()))){
            setNewChatGroupOwner(chatUserBean);
        }
    }

    private void setNewChatGroupOwner(ChatUserBean chatUserBean){
        // Only the fourth argument carries a value, the chosen member's id turned into a string.
        RepositoryManager.getInstance(IMRepository.class)
                .updateChatGroupInfo(getGroupId(), null, null, String.valueOf(chatUserBean.getId()))
                .subscribe(new BaseHandleProgressSubscriber<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean chatGroupDetailsBean) {
                        ChatActivity.startGroupChat(ChatGroupUpdateOwnerActivity.this, getGroupId());
                    }
                });
    }


}

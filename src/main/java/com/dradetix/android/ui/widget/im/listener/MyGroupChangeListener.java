/*
 * Turns Hyphenate group events into one ACTION_GROUP_CHANAGED local broadcast so that screens can
 * refresh. Most callbacks only send that broadcast. Removal of the user and dissolution of the
 * group first go through onLeaveGroup, which deletes the group's conversation and its cached
 * ChatGroupBean before broadcasting. Apart from the group id used for that cleanup, callback
 * arguments are at most logged.
 */
package com.dradetix.android.ui.widget.im.listener;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradetix.android.constant.IMConstant;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;

import java.util.List;

import timber.log.Timber;

/**
 * 群组变化监听：群成员、管理员、禁言等变化时发送 ACTION_GROUP_CHANAGED 本地广播；
 * 自己被移出或群被解散时删除该群会话和本地缓存
 */
public class MyGroupChangeListener implements EMGroupChangeListener {

    private final Context appContext;
    /**
     * May be null, in which case every broadcast is skipped instead of failing.
     */
    private final LocalBroadcastManager broadcastManager;

    public MyGroupChangeListener(Context appContext, LocalBroadcastManager broadcastManager) {
        this.appContext = appContext;
        this.broadcastManager = broadcastManager;
    }

    private void notifyGroupChanged() {
        if (broadcastManager != null) {
            broadcastManager.sendBroadcast(new Intent(IMConstant.ACTION_GROUP_CHANAGED));
        }
    }

    /**
     * 离开群：删除会话和本地群缓存
     */
    private void onLeaveGroup(String groupId) {
        // Both cleanup steps share one try, so if deleting the conversation throws, the cached
        // group is left in place; the error is logged and the broadcast still goes out.
        try {
            EMClient.getInstance().chatManager().deleteConversation(groupId, true);
            ChatGroupBean groupBean = ObCacheManager.getInstance().getChatGroupBeanById(groupId);
            // A group that was never cached locally is skipped.
            if (groupBean != null) {
                ObCacheManager.getInstance().getChatGroupBox().remove(groupBean);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Sent after the cleanup, so receivers that reload find the group already gone.
        notifyGroupChanged();
    }

    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
        Timber.d("收到入群邀请 %s %s", groupId, inviter);
        // Broadcasts even though the invitation has not been accepted yet.
        notifyGroupChanged();
    }

    @Override
    public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
        notifyGroupChanged();
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        Timber.d("被移出群 %s", groupId);
        onLeaveGroup(groupId);
    }

    @Override
    public void onGroupDestroyed(String groupId, String groupName) {
        Timber.d("群已解散 %s", groupId);
        onLeaveGroup(groupId);
    }

    @Override
    public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
        notifyGroupChanged();
    }

    @Override
    public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
        notifyGroupChanged();
    }

    @Override
    public void onMuteListRemoved(String groupId, List<String> mutes) {
        notifyGroupChanged();
    }

    @Override
    public void onAdminAdded(String groupId, String administrator) {
        notifyGroupChanged();
    }

    @Override
    public void onAdminRemoved(String groupId, String administrator) {
        notifyGroupChanged();
    }

    @Override
    public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
        notifyGroupChanged();
    }

    @Override
    public void onMemberJoined(String groupId, String member) {
        notifyGroupChanged();
    }

    @Override
    public void onMemberExited(String groupId, String member) {
        notifyGroupChanged();
    }

    @Override
    public void onAnnouncementChanged(String groupId, String announcement) {
        notifyGroupChanged();
    }
}

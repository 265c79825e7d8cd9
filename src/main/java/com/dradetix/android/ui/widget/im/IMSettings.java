/*
 * Reads and writes the IM preferences (new-message alerts, per-group do-not-disturb, chat and SDK
 * options, and the sync flags) in the shared-preferences file named by IMCache.PREFERENCE_NAME.
 * The sync getters read IMCache keys from that same file, so values written elsewhere under those
 * keys show up here. Each getter supplies its own default when its key is absent. Setters write
 * through apply(), so a later getter sees the new value at once while the disk write finishes in
 * the background. The robot map is the only state held in memory rather than in the file.
 */
package com.dradetix.android.ui.widget.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradetix.android.entity.im.RobotUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IM 设置：新消息提醒（通知/声音/震动/扬声器）、免打扰的用户和群、SDK 选项，保存在 SharedPreferences
 */
public class IMSettings {

    private static final String KEY_MSG_NOTIFICATION = "shared_key_setting_notification";
    private static final String KEY_MSG_SOUND = "shared_key_setting_sound";
    private static final String KEY_MSG_VIBRATE = "shared_key_setting_vibrate";
    private static final String KEY_MSG_SPEAKER = "shared_key_setting_speaker";
    private static final String KEY_DISABLED_IDS = "shared_key_disabled_ids";
    private static final String KEY_DISABLED_GROUPS = "shared_key_disabled_groups";
    private static final String KEY_MSG_ROAMING = "shared_key_msg_roaming";
    private static final String KEY_SHOW_MSG_TYPING = "shared_key_show_msg_typing";
    private static final String KEY_USE_FCM = "shared_key_use_fcm";
    private static final String KEY_CUSTOM_SERVER_ENABLE = "shared_key_custom_server_enable";
    private static final String KEY_REST_SERVER = "shared_key_rest_server";
    private static final String KEY_IM_SERVER = "shared_key_im_server";
    private static final String KEY_CUSTOM_APPKEY_ENABLE = "shared_key_custom_appkey_enable";
    private static final String KEY_CUSTOM_APPKEY = "shared_key_custom_appkey";
    private static final String KEY_CHATROOM_OWNER_LEAVE = "shared_key_chatroom_owner_leave";
    private static final String KEY_DELETE_MESSAGES_EXIT_GROUP = "shared_key_delete_messages_when_exit_group";
    private static final String KEY_AUTO_ACCEPT_GROUP_INVITATION = "shared_key_auto_accept_group_invitation";
    private static final String KEY_TRANSFER_FILE_BY_USER = "shared_key_transfer_file_by_user";
    private static final String KEY_AUTODOWNLOAD_THUMBNAIL = "shared_key_autodownload_thumbnail";

    /**
     * Opened on the application context, so holding this object does not keep an Activity alive;
     * every accessor reads this one file.
     */
    private final SharedPreferences mPreferences;
    /**
     * Never written to preferences: it is null until setRobotList is called and is lost with this
     * object.
     */
    private Map<String, RobotUser> mRobotList;

    public IMSettings(Context context) {
        mPreferences = context.getApplicationContext()
                .getSharedPreferences(IMCache.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /* 同步状态 */

    public boolean isGroupsSynced() {
        return mPreferences.getBoolean(IMCache.KEY_GROUPS_SYNCED, false);
    }

    public boolean isContactSynced() {
        return mPreferences.getBoolean(IMCache.KEY_CONTACT_SYNCED, false);
    }

    public boolean isBacklistSynced() {
        return mPreferences.getBoolean(IMCache.KEY_BLACKLIST_SYNCED, false);
    }

    /* 新消息提醒 */

    public boolean getSettingMsgNotification() {
        // The four alert switches default to true, so a fresh install notifies, plays sound,
        // vibrates and uses the speaker until turned off.
        return mPreferences.getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public void setSettingMsgNotification(boolean notification) {
        mPreferences.edit().putBoolean(KEY_MSG_NOTIFICATION, notification).apply();
    }

    public boolean getSettingMsgSound() {
        return mPreferences.getBoolean(KEY_MSG_SOUND, true);
    }

    public void setSettingMsgSound(boolean sound) {
        mPreferences.edit().putBoolean(KEY_MSG_SOUND, sound).apply();
    }

    public boolean getSettingMsgVibrate() {
        return mPreferences.getBoolean(KEY_MSG_VIBRATE, true);
    }

    public void setSettingMsgVibrate(boolean vibrate) {
        mPreferences.edit().putBoolean(KEY_MSG_VIBRATE, vibrate).apply();
    }

    public boolean getSettingMsgSpeaker() {
        return mPreferences.getBoolean(KEY_MSG_SPEAKER, true);
    }

    /* 免打扰 */

    /**
     * 不提醒新消息的单聊用户 id
     */
    public List<String> getDisabledIds() {
        // The stored set is copied into a new ArrayList, so callers may change the list without
        // touching the set SharedPreferences returns; order follows HashSet iteration and is not
        // stable between calls.
        return new ArrayList<>(mPreferences.getStringSet(KEY_DISABLED_IDS, new HashSet<>()));
    }

    /**
     * 不提醒新消息的群 id
     */
    public List<String> getDisabledGroups() {
        return new ArrayList<>(mPreferences.getStringSet(KEY_DISABLED_GROUPS, new HashSet<>()));
    }

    public void setDisabledGroups(List<String> groupIds) {
        // A null list stores an empty set, clearing all ids; duplicates collapse in the HashSet,
        // so ["g1", "g1"] is stored as {"g1"}.
        Set<String> set = groupIds == null ? new HashSet<>() : new HashSet<>(groupIds);
        mPreferences.edit().putStringSet(KEY_DISABLED_GROUPS, set).apply();
    }

    public void addDisabledGroup(String groupId) {
        // Read-modify-write of the whole set: with {"g1"} stored, adding "g2" writes {"g1", "g2"},
        // while adding "g1" again finds it present and writes nothing.
        List<String> groups = getDisabledGroups();
        if (!groups.contains(groupId)) {
            groups.add(groupId);
            setDisabledGroups(groups);
        }
    }

    public void removeDisabledGroup(String groupId) {
        List<String> groups = getDisabledGroups();
        // remove returns false when the id is absent, so nothing is written in that case.
        if (groups.remove(groupId)) {
            setDisabledGroups(groups);
        }
    }

    /* 聊天 */

    public boolean isMsgRoaming() {
        // Roaming, typing display, FCM and the custom server and appkey switches default to false,
        // unlike the alert switches.
        return mPreferences.getBoolean(KEY_MSG_ROAMING, false);
    }

    public boolean isShowMsgTyping() {
        return mPreferences.getBoolean(KEY_SHOW_MSG_TYPING, false);
    }

    /**
     * 机器人用户，没有时返回 null
     */
    public Map<String, RobotUser> getRobotList() {
        return mRobotList;
    }

    public void setRobotList(Map<String, RobotUser> robotList) {
        mRobotList = robotList;
    }

    /* SDK 选项 */

    public boolean isUseFCM() {
        return mPreferences.getBoolean(KEY_USE_FCM, false);
    }

    public boolean isCustomServerEnable() {
        return mPreferences.getBoolean(KEY_CUSTOM_SERVER_ENABLE, false);
    }

    public String getRestServer() {
        // Null when no address has been saved; getIMServer behaves the same way.
        return mPreferences.getString(KEY_REST_SERVER, null);
    }

    public String getIMServer() {
        return mPreferences.getString(KEY_IM_SERVER, null);
    }

    public boolean isCustomAppkeyEnabled() {
        return mPreferences.getBoolean(KEY_CUSTOM_APPKEY_ENABLE, false);
    }

    public String getCutomAppkey() {
        // Defaults to an empty string rather than null, unlike the two server addresses.
        return mPreferences.getString(KEY_CUSTOM_APPKEY, "");
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        // These chatroom, group and file options default to true.
        return mPreferences.getBoolean(KEY_CHATROOM_OWNER_LEAVE, true);
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return mPreferences.getBoolean(KEY_DELETE_MESSAGES_EXIT_GROUP, true);
    }

    public boolean isAutoAcceptGroupInvitation() {
        return mPreferences.getBoolean(KEY_AUTO_ACCEPT_GROUP_INVITATION, true);
    }

    public boolean isSetTransferFileByUser() {
        return mPreferences.getBoolean(KEY_TRANSFER_FILE_BY_USER, true);
    }

    public boolean isSetAutodownloadThumbnail() {
        return mPreferences.getBoolean(KEY_AUTODOWNLOAD_THUMBNAIL, true);
    }
}

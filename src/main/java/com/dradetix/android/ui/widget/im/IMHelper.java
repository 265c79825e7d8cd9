/*
 * Wraps the Hyphenate chat client and the EaseUI kit in one app-wide helper. init builds EMOptions
 * from IMSettings, starts EaseUI, installs the profile, group, settings, emoji and notification
 * providers, and registers the connection, group, contact and message listeners. Each incoming
 * batch goes through the message listener: it caches sender profiles, applies message burning, and
 * sorts command messages by action into friend changes, red-packet claim tips, task timestamps,
 * win notices and room refreshes, which it reports to callbacks set by UI code. The outbound
 * helpers build text, share, red-packet, forward and burn messages. init must succeed before any
 * method that reads imSettings, easeUI or appContext.
 */
package com.dradetix.android.ui.widget.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.ForwardListBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketNotifyBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.AllRedPacketTaskWrapperBean;
import com.dradetix.android.entity.task.RedPacketTaskBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.interfaces.OnFriendListChangeListener;
import com.dradetix.android.interfaces.OnGroupRoomChangeListener;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.widget.im.emoji.EmojiconExampleGroupData;
import com.dradetix.android.ui.widget.im.listener.MyContactListener;
import com.dradetix.android.ui.widget.im.listener.MyGroupChangeListener;
import com.dradetix.android.ui.widget.im.listener.MyMultiDeviceListener;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.android.utils.manager.RedPacketTaskManager;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class IMHelper {

    /**
     * Created on first use by getInstance. That method is synchronized, so threads racing on the
     * first call still get the same instance.
     */
    private static IMHelper instance = null;

    /**
     * Created at the start of init, before initChatOptions reads it, so it is null until init has
     * run.
     */
    private IMSettings imSettings;

    /**
     * Assigned only when EaseUI.init returns true. getNotifier and the message listeners
     * dereference it, so they depend on a successful init.
     */
    private EaseUI easeUI;

    private Context appContext;
    /**
     * Assigned as the last step of a successful init.
     */
    private LocalBroadcastManager broadcastManager;

    // sync groups
    private List<DataSyncListener> syncGroupsListeners;

    // sync contacts
    private List<DataSyncListener> syncContactsListeners;

    // sync blacklist
    private List<DataSyncListener> syncBlackListListeners;

    /**
     * Set to true under the lock in asyncFetchGroupsFromServer, and reset by its worker thread on
     * every exit path. While it is true, further fetch requests return at once.
     */
    private boolean isSyncingGroupsWithServer = false;
    private boolean isSyncingContactsWithServer = false;
    private boolean isSyncingBlackListWithServer = false;
    /**
     * Starts from the value stored in imSettings (see setGlobalListeners) and is updated by the
     * group fetch thread. onConnected reads it to decide whether a fetch is needed.
     */
    private boolean isGroupsSyncedWithServer = false;
    private boolean isContactsSyncedWithServer = false;
    private boolean isBlackListSyncedWithServer = false;

    /**
     * Makes sure the group, contact and multi-device listeners are added to the client only once,
     * however often registerGroupAndContactListener is called.
     */
    private boolean isGroupAndContactListenerRegisted = false;

    /**
     * Created lazily by getUserProfileManager; init calls that method, which forces creation.
     */
    private UserProfileManager userProManager;

    /**
     * Holds at most one callback of each kind. A new setter call replaces the previous one, and a
     * null field means the event is dropped without a callback.
     */
    private OnGroupRoomChangeListener onGroupRoomChangeListener;
    private OnFriendListChangeListener friendListChangeListener;
    private EaseConversationListFragment conversationListFragment;

    public void setOnGroupRoomChangeListener(OnGroupRoomChangeListener onGroupRoomChangeListener) {
        this.onGroupRoomChangeListener = onGroupRoomChangeListener;
    }

    /**
     * Drops the room callback so that later room-detail command messages trigger no refresh.
     */
    public void clearOnGroupRoomChangeListener() {
        if (onGroupRoomChangeListener != null) {
            this.onGroupRoomChangeListener = null;
        }
    }

    public void setOnFriendListChangeListener(OnFriendListChangeListener friendListChangeListener) {
        this.friendListChangeListener = friendListChangeListener;
    }

    /**
     * Adds rcListener alongside messageListener, so both see every batch. Calls to this method
     * should be paired with unListenMessageToRCList, which removes the same listener object.
     */
    public void listenMessageToRCList() {
        EMClient.getInstance().chatManager().addMessageListener(rcListener);

    }

    public void unListenMessageToRCList() {
        EMClient.getInstance().chatManager().removeMessageListener(rcListener);
    }

    /**
     * For each received message, vibrates and plays a tone through the EaseUI notifier. For
     * received, command and recalled batches, it refreshes the unread badges and the conversation
     * list. Read, delivered and changed events are ignored.
     */
    EMMessageListener rcListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                getNotifier().vibrateAndPlayTone(message);
            }
            refreshUIWithMessage();

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object object) {

        }
    };

    /**
     * Keeps a reference to the list fragment so refreshUIWithMessage can redraw it. Passing null
     * stops those redraws.
     */
    public void setConversationListFragment(EaseConversationListFragment conversationListFragment) {
        this.conversationListFragment = conversationListFragment;
    }

    /**
     * 刷新未读提示及会话列表
     **/
    private void refreshUIWithMessage() {
        // The unread badges are refreshed on every call, even when no fragment is set.
        AppUtils.postRefreshUnreadMessageTip();
        AppUtils.postRefreshUnreadTaskMessageTip();
        // Refreshes the fragment only while it is attached and not being removed, so events that
        // arrive during fragment transitions do not reach a detached view.
        if (conversationListFragment != null
                && conversationListFragment.isAdded()
                && !conversationListFragment.isDetached()
                && !conversationListFragment.isRemoving()) {
            conversationListFragment.refresh();
        }
    }

    /**
     * Lazy singleton. The synchronized modifier keeps two threads from both seeing null and
     * creating separate helpers.
     */
    public synchronized static IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    /**
     * init helper
     *
     * @param context application context
     */
    public void init(Context context) {
        // IMSettings is created before the EaseUI check, so it exists even if EaseUI
        // initialisation fails.
        imSettings = new IMSettings(context);

        EMOptions options = initChatOptions(context);

        // When EaseUI.init returns false, everything in this block is skipped: appContext, easeUI,
        // the providers, the caches and all listeners stay unset.
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;

            //debug mode, you'd better set it to false, if you want release your App officially.
            EMClient.getInstance().setDebugMode(false);
            //get easeui instance
            easeUI = EaseUI.getInstance();
            //to set user's profile and avatar
            setEaseUIProviders();

            // The cache is initialised before setGlobalListeners, because the group fetch started
            // from onConnected writes to IMCache.
            IMCache.init(context);

            // getUserProfileManager creates the manager on first call, so this both builds and
            // initialises it.
            getUserProfileManager().init(context);

            //register listeners to receive the change of group from IM server
            setGlobalListeners();

            // Created after the listeners were registered.
            broadcastManager = LocalBroadcastManager.getInstance(appContext);
        }
    }

    public IMSettings getImSettings() {
        return imSettings;
    }

    /**
     * Delegates to EaseUI. It dereferences easeUI, so it needs a successful init.
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    /**
     * The three listener lists must be created before any sync result is reported, because
     * noitifyGroupSyncListeners iterates syncGroupsListeners without a null check. The synced
     * flags are seeded from the values stored in imSettings.
     */
    protected void setGlobalListeners() {
        syncGroupsListeners = new ArrayList<DataSyncListener>();
        syncContactsListeners = new ArrayList<DataSyncListener>();
        syncBlackListListeners = new ArrayList<DataSyncListener>();

        isGroupsSyncedWithServer = imSettings.isGroupsSynced();
        isContactsSyncedWithServer = imSettings.isContactSynced();
        isBlackListSyncedWithServer = imSettings.isBacklistSynced();

        // create the global connection listener
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                Timber.d("onDisconnect" + error);
                // Each listed disconnect code is turned into the label passed to onUserException.
                // Codes not listed here are only logged.
                if (error == 207) {
                    onUserException("account_removed");
                } else if (error == 206) {
                    onUserException("conflict");
                } else if (error == 305) {
                    onUserException("user_forbidden");
                } else if (error == 216) {
                    onUserException("kicked_by_change_password");
                } else if (error == 217) {
                    onUserException("kicked_by_another_device");
                }
            }

            @Override
            public void onConnected() {
                // in case group and contact were already synced, we supposed to notify sdk we are ready to receive the events
                if (isGroupsSyncedWithServer && isContactsSyncedWithServer) {
                    Timber.d("group and contact already synced with servre");
                } else {
                    if (!isGroupsSyncedWithServer) {
                        // With a null callback, the fetch result arrives only through
                        // syncGroupsListeners.
                        asyncFetchGroupsFromServer(null);
                    }

                    if (!isContactsSyncedWithServer) {
                    }

                    if (!isBlackListSyncedWithServer) {
                    }
                }
            }
        };

        // The connection listener is added before the group/contact listeners and the message
        // listener.
        EMClient.getInstance().addConnectionListener(connectionListener);

        registerGroupAndContactListener();

        registerMessageListener();
    }

    /**
     * Builds the main message listener and adds it to the chat manager. Each call creates a new
     * listener and adds it, so calling this twice would register two listeners.
     */
    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    Timber.d("onMessageReceived id : " + message.getMsgId());
                    Timber.d("onMessageReceived: " + message.getType());

                    // The system notification is shown only when no EaseUI activity is in the
                    // foreground. rcListener covers sound and vibration separately.
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().notify(message);
                    }

                    try {
                        // The sender's nickname and avatar, put there by setMessageAttributes on
                        // the sending side, are cached under the sender id parsed as a long. A
                        // message with an empty nickname leaves the cache unchanged.
                        String userNickname = message.getStringAttribute("ts_attr_user_nick");
                        String avatar = message.getStringAttribute("ts_attr_user_avatar");
                        if (!TextUtils.isEmpty(userNickname)) {
                            long userId = Long.parseLong(message.getFrom());
                            ChatUserBean chatUserBean = new ChatUserBean(userId, userNickname, avatar);
                            ObCacheManager.getInstance().getChatUserBox().put(chatUserBean);
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                }

                //处理消息焚烧
                HashSet<String> fireConversationIds = null;
                for (EMMessage message : messages) {
                    Object type = message.ext().get("type");

                    if ("ts_attr_fire_message".equals(type)) {
                        if (fireConversationIds == null) {
                            fireConversationIds = new HashSet<>();
                        }
                        fireConversationIds.add(message.conversationId());
                    }
                }

                // Failures while burning are caught and printed so they do not escape the SDK
                // callback.
                try {
                    if (fireConversationIds != null && fireConversationIds.size() > 0) {
                        handleFireConversation(fireConversationIds, messages);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Friend add and remove commands are handled first and then removed from the batch
                // list, so the later passes only see the other actions. handleFriendCmdMessage
                // runs on every command batch, even when the list is empty.
                List<EMMessage> friendCmdMessages = new ArrayList<>();
                for (EMMessage message : messages) {
                    if ("ts_action_new_friend".equals(((EMCmdMessageBody) message.getBody()).action())
                            || "ts_action_del_friend".equals(((EMCmdMessageBody) message.getBody()).action())) {
                        friendCmdMessages.add(message);
                    }
                }
                handleFriendCmdMessage(friendCmdMessages);
                messages.removeAll(friendCmdMessages);

                //处理红包
                List<EMMessage> redPacketMessage = null;
                for (EMMessage message : messages) {
                    if ("ts_action_red_packet".equals(((EMCmdMessageBody) message.getBody()).action())
                            && "ts_attr_red_packet".equals(message.ext().get("type"))) {
                        if (redPacketMessage == null) {
                            redPacketMessage = new ArrayList<>();
                        }
                        redPacketMessage.add(message);
                    }

                }
                if (redPacketMessage != null && redPacketMessage.size() > 0) {
                    handleRedPacketCmdMessage(redPacketMessage);
                }

                //任务消息通知
                List<EMMessage> taskMessages = null;
                for (EMMessage message : messages) {
                    if ("ts_action_task_message".equals(((EMCmdMessageBody) message.getBody()).action())) {
                        if (taskMessages == null) {
                            taskMessages = new ArrayList<>();
                        }
                        taskMessages.add(message);
                    }
                }
                if (taskMessages != null && taskMessages.size() > 0) {
                    // Only the newest timestamp is kept. For example, task messages timed 1000,
                    // 3000 and 2000 store 3000 under the preference key.
                    long recentTime = 0;
                    for (EMMessage taskMsg : taskMessages) {
                        if (taskMsg.getMsgTime() > recentTime) {
                            recentTime = taskMsg.getMsgTime();
                        }
                    }
                    SPUtils.getInstance().saveLong("sp_task_new_message_time", recentTime);
                }
                //中奖消息通知
                List<EMMessage> wonMessages = null;
                // Each win command carries a JSON list of RedPacketTaskBean under
                // "ts_message_info" and an integer "status". A message whose payload fails to
                // parse adds no wrapper, but it is still recorded in wonMessages.
                List<AllRedPacketTaskWrapperBean> allRedPacketTaskBeans = new ArrayList<>();
                for (EMMessage message : messages) {
                    if ("ts_attr_win_message".equals(((EMCmdMessageBody) message.getBody()).action())) {
                        if (wonMessages == null) {
                            wonMessages = new ArrayList<>();
                        }

                        try {
                            Timber.d("ext," + message.ext().toString());
                            Type listType = new TypeToken<List<RedPacketTaskBean>>() {
                            }.getType();
                            List<RedPacketTaskBean> redPackets = new Gson().fromJson(message.ext().get("ts_message_info").toString(), listType);
                            int status = Integer.parseInt(message.ext().get("status").toString());
                            Timber.d("status" + status);

                            allRedPacketTaskBeans.add(new AllRedPacketTaskWrapperBean(redPackets, status));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        wonMessages.add(message);
                    }

                }
                // Wrappers from the whole batch are passed to RedPacketTaskManager in one call,
                // run on the UI thread of the top activity.
                if (allRedPacketTaskBeans.size() > 0) {
                    Activity activity = AppManager.getAppManager().getTopActivity();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RedPacketTaskManager.getInstance().showRedPacketIfAvailable(allRedPacketTaskBeans);
                        }
                    });
                }
                //刷新群房间信息
                List<EMMessage> groupRoomMessages = null;
                for (EMMessage message : messages) {
                    if ("ts_attr_room_detail".equals(((EMCmdMessageBody) message.getBody()).action())) {
                        if (groupRoomMessages == null) {
                            groupRoomMessages = new ArrayList<>();
                        }
                        groupRoomMessages.add(message);
                    }
                }
                // One onRefresh call is made per batch, however many room-detail commands it
                // contained.
                if (groupRoomMessages != null && groupRoomMessages.size() > 0) {
                    //通知刷新群房间信息
                    if (onGroupRoomChangeListener != null) {
                        onGroupRoomChangeListener.onRefresh();
                    }
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                // For each recalled message, an at-me mark in a group is cleared. A local text
                // notice naming the sender is then saved with the original timestamps, marked read
                // and flagged "message_recall", so it appears where the recalled message used to
                // be.
                for (EMMessage msg : messages) {
                    if (msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)) {
                        EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                    }
                    EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    EMTextMessageBody txtBody = new EMTextMessageBody(String.format(appContext.getString(R.string.msg_recall_by_user), msg.getFrom()));
                    msgNotification.addBody(txtBody);
                    msgNotification.setFrom(msg.getFrom());
                    msgNotification.setTo(msg.getTo());
                    msgNotification.setUnread(false);
                    msgNotification.setMsgTime(msg.getMsgTime());
                    msgNotification.setLocalTime(msg.getMsgTime());
                    msgNotification.setChatType(msg.getChatType());
                    msgNotification.setAttribute("message_recall", true);
                    msgNotification.setStatus(EMMessage.Status.SUCCESS);
                    EMClient.getInstance().chatManager().saveMessage(msgNotification);
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                Timber.d("change:");
                Timber.d("change:" + change);
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Assigned in registerMessageListener. Unlike rcListener, it is never removed in this class.
     */
    EMMessageListener messageListener;

    EMConnectionListener connectionListener;

    // user account was removed, forbidden, kicked or logged in elsewhere
    protected void onUserException(String exception) {
        Timber.e("onUserException: " + exception);
        // you can restart your demo here, or go to your login page
    }

    /**
     * change user's profile and avatar
     */
    protected void setEaseUIProviders() {
        // Sets the avatar shape used by EaseUI views through EaseAvatarOptions.
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        easeUI.setAvatarOptions(avatarOptions);

        // set profile provider if you want easeUI to handle avatar and nickname
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });

        // Group lookups are answered by getGroupChatInfo, which fills in only the avatar from the
        // cached group bean.
        easeUI.setGroupChatProvider(new EaseUI.EaseGroupChatProfileProvider() {
            @Override
            public EaseGroup getGroupChat(String groupId) {
                return getGroupChatInfo(groupId);
            }
        });

        // set options
        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isSpeakerOpened() {
                return imSettings.getSettingMsgSpeaker();
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return imSettings.getSettingMsgVibrate();
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return imSettings.getSettingMsgSound();
            }

            // A null message asks for the global setting only. Otherwise notifications must be on
            // globally, and the chat must not be muted. A single chat is matched by sender id
            // against getDisabledIds; group and other chats are matched by the target id against
            // getDisabledGroups. A null mute list allows everything.
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                if (message == null) {
                    return imSettings.getSettingMsgNotification();
                }
                if (!imSettings.getSettingMsgNotification()) {
                    return false;
                } else {
                    String chatUsername = null;
                    List<String> notNotifyIds = null;
                    // get user or group id which was blocked to show message notifications
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        chatUsername = message.getFrom();
                        notNotifyIds = imSettings.getDisabledIds();
                    } else {
                        chatUsername = message.getTo();
                        notNotifyIds = imSettings.getDisabledGroups();
                    }

                    if (notNotifyIds == null || !notNotifyIds.contains(chatUsername)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });
        // set emojicon provider
        easeUI.setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {

            @Override
            public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                // Linear search of the example emoji group by identity code. It returns null when
                // no emoji matches.
                for (EaseEmojicon emojicon : EmojiconExampleGroupData.getData().getEmojiconList()) {
                    if (emojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                        return emojicon;
                    }
                }
                return null;
            }

            @Override
            public Map<String, Object> getTextEmojiconMapping() {
                // A null mapping means no text-to-emoji table is supplied.
                return null;
            }
        });

        //set notification options, will use default if you don't set it
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                //you can update title here
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //you can update icon here
                return 0;
            }

            // Builds the notification text. For text messages, bracketed tokens of two or three
            // characters are replaced with a fixed placeholder; for example, "hi [ab]" turns into
            // "hi " plus the placeholder. At-me messages use the at_your_in_group string; other
            // messages get the sender's nickname (or raw id) as a prefix.
            @Override
            public String getDisplayedText(EMMessage message) {
                // be used on notification bar, different text according the message type.
                String ticker = EaseCommonUtils.getMessageDigest(message, appContext);
                if (message.getType() == EMMessage.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                EaseUser user = getUserInfo(message.getFrom());
                if (user != null) {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(appContext.getString(R.string.at_your_in_group), user.getNickname());
                    }
                    return user.getNickname() + ": " + ticker;
                } else {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(appContext.getString(R.string.at_your_in_group), message.getFrom());
                    }
                    return message.getFrom() + ": " + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // here you can customize the text.
                return null;
            }

            // The intent opens ChatActivity. Extra "userId" carries the sender for a single chat
            // and the target id otherwise. Extra "chatType" is 1 for a single chat, 2 for a group
            // chat, and 3 for any other chat type.
            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // you can set what activity you want display when user click the notification
                Intent intent = new Intent(appContext, ChatActivity.class);

                EMMessage.ChatType chatType = message.getChatType();
                if (chatType == EMMessage.ChatType.Chat) { // single chat message
                    intent.putExtra("userId", message.getFrom());
                    intent.putExtra("chatType", 1);
                } else { // group chat message
                    // message.getTo() is the group id
                    intent.putExtra("userId", message.getTo());
                    if (chatType == EMMessage.ChatType.GroupChat) {
                        intent.putExtra("chatType", 2);
                    } else {
                        intent.putExtra("chatType", 3);
                    }
                }
                return intent;
            }
        });
    }

    /**
     * Lazily created. Not synchronized, so the first call is expected on the thread that runs
     * init.
     */
    public UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    /**
     * get EaseUser according username
     *
     * @param username
     * @return
     */
    private EaseUser getUserInfo(String username) {
        if ("系统管理员".equals(username)) {
            EaseUser systemGroupUser = new EaseUser(username);
            systemGroupUser.setNickname("系统管理员");
            return systemGroupUser;
        }

        long userId = 0;

        // A parse failure is printed and leaves userId at 0, which sends it down the placeholder
        // branch below.
        try {
            userId = Long.parseLong(username);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EaseUser easeUser = null;
        if (0 == userId) {
            easeUser = new EaseUser("0");
            easeUser.setNickname("该用户已删除");
        } else {
            easeUser = ObCacheManager.getInstance().getChatUserBox().get(userId);
            if (easeUser == null) {
                easeUser = new EaseUser(username);
                easeUser.setNickname(String.format(Locale.getDefault(), "[%s]", username));
            }
        }

        EaseCommonUtils.setUserInitialLetter(easeUser);

        return easeUser;
    }

    private EaseGroup getGroupChatInfo(String groupId) {

        // Always returns a group carrying the given id. The avatar is set only when a cached
        // ChatGroupBean exists.
        EaseGroup groupChatInfo = new EaseGroup();
        groupChatInfo.setGroupId(groupId);

        ChatGroupBean chatGroupBean = ObCacheManager.getInstance().getChatGroupBeanById(groupId);
        if (chatGroupBean != null) {
            groupChatInfo.setAvatar(chatGroupBean.getGroup_face());
        }

        return groupChatInfo;
    }

    /**
     * init options
     *
     * @param context
     * @return
     */
    private EMOptions initChatOptions(Context context) {
        Timber.d("init HuanXin Options");

        EMOptions options = new EMOptions();
        // 不自动接受加好友邀请
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(false);
        options.setRequireDeliveryAck(false); // 已接收不发已送达回执

        options.setUseFCM(imSettings.isUseFCM());

        //set custom servers, commonly used in private deployment
        if (imSettings.isCustomServerEnable() && imSettings.getRestServer() != null
                && imSettings.getIMServer() != null) {
            options.setRestServer(imSettings.getRestServer());
            options.setIMServer(imSettings.getIMServer());
            // A value with a colon is split into host and port. For example, "h:5222" gives IM
            // server "h" and port 5222. A non-numeric port makes Integer.valueOf throw.
            if (imSettings.getIMServer().contains(":")) {
                options.setIMServer(imSettings.getIMServer().split(":")[0]);
                options.setImPort(Integer.valueOf(imSettings.getIMServer().split(":")[1]));
            }
        }

        // A custom app key replaces the default only when it is enabled and non-empty.
        if (imSettings.isCustomAppkeyEnabled() && imSettings.getCutomAppkey() != null
                && !imSettings.getCutomAppkey().isEmpty()) {
            options.setAppKey(imSettings.getCutomAppkey());
        }

        options.allowChatroomOwnerLeave(imSettings.isChatroomOwnerLeaveAllowed());
        options.setDeleteMessagesAsExitGroup(imSettings.isDeleteMessagesAsExitGroup());
        options.setAutoAcceptGroupInvitation(imSettings.isAutoAcceptGroupInvitation());

        options.setAutoTransferMessageAttachments(imSettings.isSetTransferFileByUser());
        options.setAutoDownloadThumbnail(imSettings.isSetAutodownloadThumbnail());

        return options;
    }

    /**
     * sync groups from server
     *
     * @param callback EMCallBack
     */
    public synchronized void asyncFetchGroupsFromServer(final EMCallBack callback) {

        if (isSyncingGroupsWithServer) {
            return;
        }

        isSyncingGroupsWithServer = true;

        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs on the new thread. A HyphenateException sends control to the catch
                    // below, which marks groups unsynced in IMCache, reports false to the
                    // listeners and forwards the error code.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();

                    // A fetch counts as successful only if the client is still logged in
                    // afterwards. If not, the synced flag is cleared, listeners get false and the
                    // callback gets USER_NOT_LOGIN, but the value stored in IMCache is left as it
                    // was.
                    if (isLoggedIn()) {
                        IMCache.getInstance().setGroupsSynced(true);
                        isGroupsSyncedWithServer = true;
                        isSyncingGroupsWithServer = false;
                        noitifyGroupSyncListeners(true);
                    } else {
                        isGroupsSyncedWithServer = false;
                        isSyncingGroupsWithServer = false;
                        noitifyGroupSyncListeners(false);
                        if (callback != null) {
                            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                        }
                        return;
                    }

                    // The callback's onSuccess runs after the listeners have already been told
                    // true.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (HyphenateException e) {
                    IMCache.getInstance().setGroupsSynced(false);
                    isGroupsSyncedWithServer = false;
                    isSyncingGroupsWithServer = false;
                    noitifyGroupSyncListeners(false);
                    if (callback != null) {
                        callback.onError(e.getErrorCode(), e.toString());
                    }
                }

            }
        }.start();
    }


    /**
     * Reports whether the SDK has a saved login, not whether the connection is up right now.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Listeners run on the calling thread, which for fetch results is the worker thread.
     * syncGroupsListeners is only created in setGlobalListeners, so this must not run before it.
     */
    public void noitifyGroupSyncListeners(boolean success) {
        for (DataSyncListener listener : syncGroupsListeners) {
            listener.onSyncComplete(success);
        }
    }

    public void registerGroupAndContactListener() {
        // Adds the group-change, contact and multi-device listeners, then sets the flag so later
        // calls add nothing.
        if (!isGroupAndContactListenerRegisted) {
            EMClient.getInstance().groupManager().addGroupChangeListener(new MyGroupChangeListener(appContext, broadcastManager));
            EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
            EMClient.getInstance().addMultiDeviceListener(new MyMultiDeviceListener(appContext, broadcastManager));
            isGroupAndContactListenerRegisted = true;
        }
    }

    /**
     * 发送红包消息
     *
     * @param receiverId
     * @param isGroup
     */
    public EMMessage sendRedPacketMessage(String receiverId, boolean isGroup, RedPacketBean redPacketBean) {
        EMMessage message = EMMessage.createTxtSendMessage("[红包]", receiverId);
        message.setAttribute("type", "ts_attr_red_packet");
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        message.setAttribute("ts_red_packet_info", new Gson().toJson(redPacketBean));
        setMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);

        return message;
    }

    /**
     * 发送动态分享消息
     */
    public void sendDynamicMessage(String receiverId, boolean isGroup, DynamicListBean dynamicListBean, String followUp) {
        EMMessage message = EMMessage.createTxtSendMessage("[动态]", receiverId);
        message.setAttribute("share_data", new Gson().toJson(dynamicListBean));
        message.setAttribute("type", "ts_share_dynamic");
        sendMessageToConversation(message, isGroup);

        if (!TextUtils.isEmpty(followUp)) {
            EMMessage followUpMessage = EMMessage.createTxtSendMessage(followUp, receiverId);
            sendMessageToConversation(followUpMessage, isGroup);
        }
    }


    /**
     * 发送任务分享消息
     */
    public void sendTaskMessage(String receiverId, boolean isGroup, TaskListBean taskListBean, String followUp) {
        EMMessage message = EMMessage.createTxtSendMessage("[任务]", receiverId);
        message.setAttribute("share_data", new Gson().toJson(taskListBean));
        message.setAttribute("type", "ts_share_task");
        sendMessageToConversation(message, isGroup);

        if (!TextUtils.isEmpty(followUp)) {
            EMMessage followUpMessage = EMMessage.createTxtSendMessage(followUp, receiverId);
            sendMessageToConversation(followUpMessage, isGroup);
        }

    }

    /**
     * 发送消息 IM
     */
    public void sendMessageToConversation(EMMessage message, boolean isGroup) {
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        setMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * These two attributes are what onMessageReceived on the receiving side reads to fill the chat
     * user cache. AppUtils.getCurrentUser() is called twice and must return a user both times.
     */
    public void setMessageAttributes(EMMessage message) {
        //将头像和昵称传过去
        message.setAttribute("ts_attr_user_nick", AppUtils.getCurrentUser().getName());
        message.setAttribute("ts_attr_user_avatar", AppUtils.getCurrentUser().getAvatar());
    }

    /**
     * 会话置顶
     *
     * @param conversation
     * @param isTop
     */
    public void setConversationPushpin(EMConversation conversation, boolean isTop) {
        String extField = conversation.getExtField();

        try {
            JSONObject jsonObject;

            if (TextUtils.isEmpty(extField)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(extField);
            }

            jsonObject.put("ts_attr_pushpin", isTop);
            conversation.setExtField(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取会话是否置顶
     * 默认否
     *
     * @param conversation
     */
    public boolean getConversationPushpin(EMConversation conversation) {
        String extField = conversation.getExtField();

        if (TextUtils.isEmpty(extField)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(extField);

            boolean isTop = jsonObject.optBoolean("ts_attr_pushpin");

            return isTop;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断自己是否为群主
     *
     * @param emGroupId
     * @return
     */
    public boolean isGroupOwner(String emGroupId) {
        EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(emGroupId);

        if (emGroup != null) {
            String owner = emGroup.getOwner();

            return owner.equals(String.valueOf(AppUtils.getCurrentUserId()));
        }
        return false;
    }

    /**
     * 处理红包指令消息，生成领取提示消息
     * <p>
     * a.自己发、自己抢：仅群红包提示：你领取了XXX的红包
     * b.自己发、别人抢，提示：XXX领取了你的红包
     * c.别人发、自己抢，提示：你领取了XXX的红包
     *
     * @param messages
     */
    private void handleRedPacketCmdMessage(List<EMMessage> messages) {
        List<EMMessage> tips = new ArrayList<>();
        for (EMMessage msg : messages) {
            try {

                String redPacketInfo = msg.getStringAttribute("ts_red_packet_info");
                String targetID = null;
                String tipText = null;

                // A failed parse is caught below and skips only this message.
                RedPacketNotifyBean redPacketNotifyBean = new Gson().fromJson(redPacketInfo, RedPacketNotifyBean.class);

                long currentId = AppUtils.getCurrentUserId();

                if (redPacketNotifyBean != null) {
                    if (currentId == redPacketNotifyBean.getUser_id() && currentId == redPacketNotifyBean.getRecv_user_id()) {
                        //自己发、自己抢，仅群红包提示
                        if (!TextUtils.isEmpty(redPacketNotifyBean.getReceive_im_group_id())) {
                            targetID = redPacketNotifyBean.getReceive_im_group_id();
                            tipText = String.format("你领取了%s的红包", redPacketNotifyBean.getUser_name());
                        }
                    } else if (currentId == redPacketNotifyBean.getUser_id() && currentId != redPacketNotifyBean.getRecv_user_id()) {
                        //自己发给别人，别人抢，提示：XXX领取了你的红包
                        targetID = !TextUtils.isEmpty(redPacketNotifyBean.getReceive_im_group_id()) ?
                                redPacketNotifyBean.getReceive_im_group_id() :
                                String.valueOf(redPacketNotifyBean.getRecv_user_id());
                        tipText = String.format("%s领取了你的红包", redPacketNotifyBean.getRecv_user_name());

                    } else if (currentId != redPacketNotifyBean.getUser_id() && currentId == redPacketNotifyBean.getRecv_user_id()) {
                        //别人发给自己，自己抢，提示：你领取了XXX的红包
                        targetID = !TextUtils.isEmpty(redPacketNotifyBean.getReceive_im_group_id()) ?
                                redPacketNotifyBean.getReceive_im_group_id() :
                                String.valueOf(redPacketNotifyBean.getUser_id());
                        tipText = String.format("你领取了%s的红包", redPacketNotifyBean.getUser_name());
                    }
                    // No tip is created unless both a tip text and a target were set in one of the
                    // cases above.
                    if (!TextUtils.isEmpty(tipText) && !TextUtils.isEmpty(targetID)) {
                        EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        emMessage.setTo(targetID);
                        // The chat type follows the group id: no group id means a single chat,
                        // otherwise a group chat.
                        emMessage.setChatType(TextUtils.isEmpty(redPacketNotifyBean.getReceive_im_group_id()) ?
                                EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
                        emMessage.setDirection(EMMessage.Direct.RECEIVE);
                        EMTextMessageBody emTextMessageBody = new EMTextMessageBody(tipText);
                        emMessage.addBody(emTextMessageBody);
                        // Tips are sent as if from "admin" and stamped with the local time. They
                        // carry the red-packet type and the raw payload, so the UI can render them
                        // like red-packet messages.
                        emMessage.setFrom("admin");
                        emMessage.setMsgTime(System.currentTimeMillis());
                        emMessage.setAttribute("type", "ts_attr_red_packet");
                        emMessage.setAttribute("ts_red_packet_info", redPacketInfo);
                        tips.add(emMessage);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Groups the tips by target, so each conversation is looked up or created once. The
        // conversation type comes from the first tip in its group.
        Map<String, List<EMMessage>> msgMap = new HashMap<>();
        for (EMMessage emMessage : tips) {
            if (msgMap.get(emMessage.getTo()) == null) {
                msgMap.put(emMessage.getTo(), new ArrayList<EMMessage>());
            }
            msgMap.get(emMessage.getTo()).add(emMessage);
        }

        Set<Map.Entry<String, List<EMMessage>>> entrySet = msgMap.entrySet();
        for (Map.Entry<String, List<EMMessage>> entry : entrySet) {
            List<EMMessage> messageList = entry.getValue();
            if (messageList != null && messageList.size() > 0) {
                // The final argument true creates the conversation if it does not exist yet, so a
                // tip can start a new conversation.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(entry.getKey(), messageList.get(0).getChatType()
                        == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
                for (EMMessage emMessage : messageList) {
                    conversation.appendMessage(emMessage);
                }
            }
        }

        try{
            // Only an open ChatActivity is refreshed, whatever conversation it shows. Errors are
            // printed and ignored.
            Activity activity= AppManager.getAppManager().getCurrentActivity();
            if(activity instanceof ChatActivity){
                ((ChatActivity) activity).refreshMessageList ();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 处理消息焚烧逻辑
     *
     * @param fireConversationIds
     * @param messages
     */
    private void handleFireConversation(HashSet<String> fireConversationIds, List<EMMessage> messages) {
        List<EMMessage> actualInsertedMessages = new ArrayList<>();

        for (String fireConversationId : fireConversationIds) {
            List<EMMessage> msgList = new ArrayList<>();
            for (EMMessage message : messages) {
                if (message.conversationId().equals(fireConversationId)) {
                    msgList.add(message);
                }
            }

            // Stays 0 only when the marker is the first message of the conversation in this batch,
            // in which case nothing is removed and every message is inserted.
            int lastAddedIndex = 0;
            for (int i = (msgList.size() - 1); i >= 0; i--) {
                EMMessage lastMessage = msgList.get(i);
                Object type = lastMessage.ext().get("type");
                if ("ts_attr_fire_message".equals(type)) {
                    lastAddedIndex = i;
                    break;
                }
            }

            // subList is a view into msgList, which this loop does not change afterwards, so
            // adding it to the collection is safe here.
            List<EMMessage> actualInsertedMessagesForSingleIteration = msgList.subList(0, lastAddedIndex);
            actualInsertedMessages.addAll(actualInsertedMessagesForSingleIteration); //确定了符合条件的全部消息

            // Empties the existing conversation before the kept messages are inserted. A
            // conversation that does not exist yet is skipped here and created just below.
            if (EMClient.getInstance().chatManager().getConversation(fireConversationId) != null) {
                EMClient.getInstance().chatManager().getConversation(fireConversationId).clear();
                EMClient.getInstance().chatManager().getConversation(fireConversationId).clearAllMessages();
            }

            // Created if absent. The type comes from the first batch message: single chat stays
            // Chat, and any other chat type is treated as GroupChat.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(fireConversationId,
                    msgList.get(0).getChatType() == EMMessage.ChatType.Chat ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);

            for (int i = lastAddedIndex; i < msgList.size(); i++) {
                EMMessage message = msgList.get(i);
                conversation.insertMessage(message);
            }

        }

        // Removes the messages that came before each marker from the SDK's batch list. This list
        // is the same one onMessageReceived received.
        messages.removeAll(actualInsertedMessages);

        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity instanceof ChatActivity) {
            ChatActivity chatActivity = (ChatActivity) activity;
            // An open ChatActivity is refreshed only when its peer id is one of the burned
            // conversations.
            if (fireConversationIds.contains(chatActivity.getToChatUsername())) {
                chatActivity.refreshMessageList();
            }
        }

    }

    /**
     * 处理好友命令消息，回调刷新
     *
     * @param messages
     */
    private void handleFriendCmdMessage(List<EMMessage> messages) {
        List<Long> addFriendIds = new ArrayList<>();
        List<Long> delFriendIds = new ArrayList<>();

        for (EMMessage message : messages) {
            EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();

            if ("ts_action_new_friend".equals(cmdMessageBody.action())) {
                try {
                    long userId = (long) message.ext().get("user_id");
                    long friendUserId = (long) message.ext().get("friend_user_id");

                    if (userId == AppUtils.getCurrentUserId()) {
                        addFriendIds.add(friendUserId);
                    } else {
                        if (friendUserId == AppUtils.getCurrentUserId()) {
                            addFriendIds.add(userId);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("ts_action_del_friend".equals(cmdMessageBody.action())) {
                try {
                    long userId = (long) message.ext().get("user_id");
                    long friendUserId = (long) message.ext().get("friend_user_id");

                    if (userId == AppUtils.getCurrentUserId()) {
                        delFriendIds.add(friendUserId);
                    } else {
                        if (friendUserId == AppUtils.getCurrentUserId()) {
                            delFriendIds.add(userId);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The callback runs for every command batch, even when both lists are empty.
        if (friendListChangeListener != null) {
            friendListChangeListener.onFriendListChange(addFriendIds, delFriendIds);
        }
    }

    /**
     * 转发消息
     *
     * @param sourceMsg
     * @param callBack
     */
    public void forwardMessage(EMMessage sourceMsg, ForwardListBean bean, EMCallBack callBack) {
        EMMessage emMessage = null;
        EMMessage.Type type = sourceMsg.getType();
        if (type == EMMessage.Type.TXT || type == EMMessage.Type.VOICE
                || type == EMMessage.Type.LOCATION || type == EMMessage.Type.IMAGE) {
            if (type == EMMessage.Type.IMAGE) {
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) sourceMsg.getBody();
                Uri uri = imageMessageBody.getLocalUri();
                // An image is forwarded from its local file, and a missing file throws
                // IllegalArgumentException before anything is sent.
                File file = new File(uri.getPath());
                if (!file.exists()) {
                    throw new IllegalArgumentException("图片路径不存在");
                }
                emMessage = EMMessage.createImageSendMessage(uri, true, bean.getTo());
            } else {
                emMessage = EMMessage.createSendMessage(sourceMsg.getType());
            }
        }

        if (emMessage != null) {
            // Image messages already got a new body built from the file, so only the other types
            // reuse the source message's body. The ext attributes are copied in every case.
            copyMessageContent(emMessage, bean.getTo(), sourceMsg, type == EMMessage.Type.IMAGE ? false : true);
            emMessage.setChatType(bean.getChatType());
            if (callBack != null) {
                emMessage.setMessageStatusCallback(callBack);
            }
            //发消息
            EMClient.getInstance().chatManager().sendMessage(emMessage);
        }
    }

    /**
     * 复制消息主题内容
     */
    private void copyMessageContent(EMMessage newMsg, String toChatId, EMMessage oldMsg, boolean copyMsgBody) {
        if (newMsg != null) {
            newMsg.setTo(toChatId);

            if (copyMsgBody) {
                newMsg.addBody(oldMsg.getBody());
            }

            Map<String, Object> ext = oldMsg.ext();
            if (ext != null) {
                Set<Map.Entry<String, Object>> entrySet = ext.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    if (entry.getValue() instanceof Integer) {
                        newMsg.setAttribute(entry.getKey(), (int) entry.getValue());
                    } else if (entry.getValue() instanceof Long) {
                        newMsg.setAttribute(entry.getKey(), (long) entry.getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        newMsg.setAttribute(entry.getKey(), (boolean) entry.getValue());
                    } else if (entry.getValue() instanceof String) {
                        newMsg.setAttribute(entry.getKey(), (String) entry.getValue());
                    } else if (entry.getValue() instanceof JSONObject) {
                        newMsg.setAttribute(entry.getKey(), (JSONObject) entry.getValue());
                    } else if (entry.getValue() instanceof JSONArray) {
                        newMsg.setAttribute(entry.getKey(), (JSONArray) entry.getValue());
                    }
                }
            }
        }
    }

    /**
     * Empties the local conversation first, creating it if needed, then sends a burn marker. The
     * marker text depends on whether the chat is a group. On the receiving side, onMessageReceived
     * matches the "type" marker and handleFireConversation clears that conversation.
     */
    public EMMessage sendFireMessage(String toChatId, EMConversation.EMConversationType type, EMCallBack callBack) {
        EMClient.getInstance().chatManager().getConversation(toChatId, type, true).clearAllMessages();

        EMMessage emMessage = EMMessage.createTxtSendMessage(type == EMConversation.EMConversationType.GroupChat ?
                "[群主或管理员开启了消息焚烧]" : "[消息焚烧]", toChatId);
        emMessage.setAttribute("type", "ts_attr_fire_message");
        emMessage.setChatType(type == EMConversation.EMConversationType.GroupChat ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        emMessage.setMessageStatusCallback(callBack);
        EMClient.getInstance().chatManager().sendMessage(emMessage);

        return emMessage;
    }

    /**
     * Sends a fixed greeting as a single-chat text to the friend's id. No profile attributes and
     * no status callback are attached.
     */
    public void sendFriendMessage(long friendUserId) {
        EMMessage emMessage = EMMessage.createTxtSendMessage("我们已经是好友了，来一起聊天吧~", String.valueOf(friendUserId));
        emMessage.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

}

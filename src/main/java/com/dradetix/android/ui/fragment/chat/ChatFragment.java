/*
 * A chat screen built on the EaseUI chat fragment that adds custom row rendering, message menus,
 * attachment actions and outgoing-text filtering. On create it loads a sensitive-word list in the
 * background, and sendTextMessage masks those words once the list has arrived.
 * CustomChatRowProvider maps each text message to a numeric row type from its flags and its "type"
 * extension, and onMessageBubbleClick reuses that mapping to route clicks on red packets and gift
 * packs to the hosting ChatActivity. Results from the context menu, the mention picker, the image
 * picker and group details all come back through onActivityResult. When a conversation loads or
 * new messages arrive, handleFireMessage cuts the conversation down to the newest
 * burn-after-reading marker and the messages after it.
 */
package com.dradetix.android.ui.fragment.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.BaseSubscriber;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RobotUser;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;
import com.dradetix.android.ui.activity.chat.PickAtUserActivity;
import com.dradetix.android.ui.activity.chat.forward.ForwardMessageActivity;
import com.dradetix.android.ui.activity.chat.gift_pack.SendGiftPackActivity;
import com.dradetix.android.ui.activity.chat.location.SendLocationActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.ui.activity.chat.redpacket.SendRedPacketActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.im.emoji.EmojiconExampleGroupData;
import com.dradetix.android.ui.widget.im.item.presenter.ChatNoticePresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRedPacketTipPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowDynamicPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowGiftPackPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowImagePresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowRedPacketPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowTaskPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatTipTextPresenter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseDingMsgSendActivity;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatLocationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.VersionUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import top.zibin.luban.Luban;

public class ChatFragment extends EaseChatFragment implements
        EaseChatFragment.EaseChatFragmentHelper,
        IBaseDisposable {
    /**
     * Created lazily by addDisposable and cleared in onDestroy, so subscriptions registered
     * through this fragment end with it.
     */
    protected CompositeDisposable mCompositeDisposable;

    private boolean isRobot;            // 是否和机器人聊天
    /**
     * Kept from onSetCustomChatRowProvider so that onMessageBubbleClick can classify messages with
     * the same rules the list uses to draw them.
     */
    private CustomChatRowProvider chatRowProvider;

    /**
     * Stays null until the request in onCreate delivers. Until then, sendTextMessage sends text
     * without masking.
     */
    private List<String> mSensitiveList;

    /**
     * Request codes for startActivityForResult. They only need to be unique among this fragment's
     * requests; they are separate from the message row types below.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    private static final int REQUEST_CODE_SELECT_PICTURE = 20;

    /**
     * Row type ids returned by CustomChatRowProvider.getCustomChatRowType; 0 means no custom row.
     * Every value here is below the 26 reported by getCustomChatRowTypeCount.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    // 消息撤回
    private static final int MESSAGE_TYPE_RECALL = 9;
    // 提示消息
    private static final int MESSAGE_TYPE_TIP = 10;
    // 接收到红包提示消息
    private static final int MESSAGE_TYPE_TIP_RED_PACKET = 11;
    // 接收到通知消息
    private static final int MESSAGE_TYPE_RECV_NOTICE = 12;
    // 发送通知消息
    private static final int MESSAGE_TYPE_SENT_NOTICE = 13;
    // 接收到红包消息
    private static final int MESSAGE_TYPE_RECV_RED_PACKET = 14;
    // 发送红包消息
    private static final int MESSAGE_TYPE_SENT_RED_PACKET = 15;
    // 发送动态消息
    private static final int MESSAGE_TYPE_SENT_SHARE_DYNAMIC = 16;
    // 接收到动态消息
    private static final int MESSAGE_TYPE_RECV_SHARE_DYNAMIC = 17;
    // 发送任务消息
    private static final int MESSAGE_TYPE_SENT_SHARE_TASK = 18;
    // 接收到任务消息
    private static final int MESSAGE_TYPE_RECV_SHARE_TASK = 19;
    // 发送群礼包消息
    private static final int MESSAGE_TYPE_SEND_GIFT_PACK = 20;
    // 接收群礼包消息
    private static final int MESSAGE_TYPE_RECV_GIFT_PACK = 21;


    /**
     * Ids given to registerExtendMenuItem and matched again in onExtendMenuItemClick.
     */
    private static final int MENU_ITEM_PICTURE = 100;
    private static final int MENU_ITEM_CLASS = 101;
    private static final int MENU_ITEM_RED_PACKET = 102;
    private static final int MENU_ITEM_LOCATION = 103;
    private static final int MENU_ITEM_GIFT_PACK = 104;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first. The sensitive-word request then runs asynchronously and only
        // stores its result, so the list may arrive after the first message is typed.
        super.onCreate(savedInstanceState);

        HttpRepository.getSystemRepository()
                .getSensitive()
                .subscribe(new BaseSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> value) {
                        mSensitiveList = value;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 是否显示漫游
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 3: 聊天室
        return super.onCreateView(inflater, container, savedInstanceState, IMHelper.getInstance().getImSettings().isMsgRoaming() && chatType != 3);
    }

    /**
     * Typing indicators follow the global IM setting rather than a per-chat choice.
     */
    @Override
    protected boolean turnOnTyping() {
        return IMHelper.getInstance().getImSettings().isShowMsgTyping();
    }

    @Override
    protected void setUpView() {
        // Registered before any setup so the base fragment routes its callbacks (attributes, row
        // provider, clicks) to this class.
        setChatFragmentHelper(this);
        // Robot detection happens before super.setUpView, so anything the base setup triggers
        // already sees the right isRobot value.
        if (chatType == 1) { // 单聊
            Map<String, RobotUser> robotMap = IMHelper.getInstance().getImSettings().getRobotList();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobot = true;
            }
        }
        super.setUpView();
        // Back from the title bar: if this is the only activity in the task, the main page is
        // opened first so leaving the chat doesn't exit the app.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EasyUtils.isSingleActivity(getActivity())) {
                    AppUtils.toMainPage();
                }
                onBackPressed();
            }
        });
        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
        // The mention listener is added only in group chats (chatType 2, per the existing
        // comment).
        if (chatType == 2) { // 群聊
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count == 1 means exactly one character was inserted at start. Typing "@"
                    // opens the member picker, while pasting "@abc" (count 4) does not. The pick
                    // comes back under REQUEST_CODE_SELECT_AT_USER.
                    if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                        startActivityForResult(new Intent(getActivity(), PickAtUserActivity.class)
                                .putExtra("groupId", toChatUsername), REQUEST_CODE_SELECT_AT_USER);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    protected void registerExtendMenuItem() {
        // The picture item is always present. The class item is added only in group chats, and red
        // packet, gift pack and location follow in that order. Clicks arrive in
        // onExtendMenuItemClick by item id.
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.mipmap.ico_chat_picture, MENU_ITEM_PICTURE, extendMenuItemClickListener);

        if (chatType == 2) { // 群聊
            inputMenu.registerExtendMenuItem("讲课", R.mipmap.icon_teach_class, MENU_ITEM_CLASS, extendMenuItemClickListener);
        }
        inputMenu.registerExtendMenuItem("红包", R.mipmap.ico_chat_red_packet, MENU_ITEM_RED_PACKET, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("游艇", R.mipmap.ic_open_gift_pack, MENU_ITEM_GIFT_PACK, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_location, R.mipmap.ico_chat_location, MENU_ITEM_LOCATION, extendMenuItemClickListener);
    }

    /**
     * Redraws the message list from the conversation. It is used after local deletions.
     */
    public void refresh() {
        messageList.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first. Three independent checks follow: context-menu results by
        // result code, picker results under RESULT_OK, and the group-detail result code 100.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            switch (resultCode) {
                case 1: // 复制消息
                    // Copy assumes the menu target is a text message, since its body is cast to
                    // EMTextMessageBody.
                    ClipData cmd = ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                    clipboard.setPrimaryClip(cmd);
                    break;
                case 2: // 删除消息
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    // 删除叮消息
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                // Recall works on a worker thread because recallMessage is a blocking SDK call
                // that can throw HyphenateException.
                case 4: // 撤回消息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A local placeholder text message is built to stand in for the
                                // recalled one. It takes the original's timestamps so it sorts
                                // into the same spot, it carries the "message_recall" flag that
                                // getCustomChatRowType maps to MESSAGE_TYPE_RECALL, and it is
                                // marked SUCCESS so it does not show as pending.
                                EMMessage msg = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self)); // message content
                                msg.addBody(txtBody);
                                msg.setMsgTime(contextMenuMessage.getMsgTime()); // 设置时间戳
                                msg.setLocalTime(contextMenuMessage.getMsgTime());
                                msg.setAttribute("message_recall", true);
                                msg.setStatus(EMMessage.Status.SUCCESS);
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(msg);
                                messageList.refresh();
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                // Toasts must be shown on the main thread, so the error is posted
                                // back from the worker thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }
                    }).start();
                    // 删除叮消息
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
            }
        }
        // These results are acted on only when the picker returned RESULT_OK; a cancelled pick
        // does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        // Inserts the picked username as a mention, passing false.
                        inputAtUsername(username, false);
                    }
                    break;

                case REQUEST_CODE_SELECT_PICTURE:
                    // Only the first picked path is sent, so picking three images sends one.
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (paths != null && paths.size() > 0) {
                        sendImageMessage(paths.get(0));
                    }
                    break;
            }
        }

        // Result code 100 from group details opens the ding-message sender for this chat, using
        // request code 4.
        if (requestCode == REQUEST_CODE_GROUP_DETAIL && resultCode == 100) {
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            Intent intent = new Intent(getActivity(), EaseDingMsgSendActivity.class);
            intent.putExtra("userId", toChatUsername);
            startActivityForResult(intent, 4);
        }
    }

    @Override
    protected void sendImageMessage(String path) {
        // Compression with Luban is blocking file work, so it runs on the io scheduler. The
        // compressed file's path is then handed to the base sendImageMessage on the main thread.
        // Only the first output file is used, and a compression failure reaches the subscriber's
        // error path, so no image is sent.
        Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                List<File> files = Luban.with(getContext()).load(path).get();
                emitter.onNext(files.get(0).getAbsolutePath());
            } catch (Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<String>(this) {
                    @Override
                    protected void onSuccess(String value) {
                        ChatFragment.super.sendImageMessage(value);
                    }
                });
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The robot flag is added only for chats with a listed robot. The shared attributes from
        // IMHelper are then applied to every outgoing message.
        if (isRobot) {
            //设置消息extension属性
            message.setAttribute("em_robot_message", isRobot);
        }
        IMHelper.getInstance().setMessageAttributes(message);
    }


    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // The assignment keeps the provider for later reuse while also handing it to the base
        // fragment.
        return chatRowProvider = new CustomChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {
        // Only group chats have a details screen. The group must be known to the local group
        // manager, otherwise a toast is shown and nothing opens.
        if (chatType == 2) { // 群聊
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new Intent(getActivity(), ChatGroupDetailsActivity.class).putExtra("groupId", toChatUsername), REQUEST_CODE_GROUP_DETAIL);
        }
    }

    @Override
    public void onAvatarClick(String username) {
        // Usernames are expected to be numeric user ids. A username that fails Long.parseLong is
        // logged and no profile opens.
        try {
            PersonalCenterActivity.start(getActivity(), Long.parseLong(username));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long press on an avatar inserts an @ mention for that user.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // 点击位置消息后显示地图位置
        if (message.getType() == EMMessage.Type.LOCATION) {
            // Returning true marks the click as handled, so the base fragment's default bubble
            // handling is skipped. false at the end hands every other message back to it.
            EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
            SendLocationActivity.startPreview(getActivity(), body.getLatitude(), body.getLongitude(), body.getAddress());
            return true;
        }

        // Classification reuses the provider's rules, so a message is clicked as whatever kind it
        // is drawn as. For example, a received "ts_attr_red_packet" message from a normal user
        // gives 14 and goes to ChatActivity.
        int type = chatRowProvider.getCustomChatRowType(message);
        if (type == MESSAGE_TYPE_RECV_RED_PACKET || type == MESSAGE_TYPE_SENT_RED_PACKET) {
            ((ChatActivity) getActivity()).onRedPacketClick(message);
            return true;
        }

        if (type == MESSAGE_TYPE_RECV_GIFT_PACK || type == MESSAGE_TYPE_SEND_GIFT_PACK) {
            ((ChatActivity) getActivity()).onGiftPackClick(message);
            return true;
        }

        // A red-packet tip opens details only when RedPacketBean can be built from the message,
        // but the click is consumed either way.
        if (type == MESSAGE_TYPE_TIP_RED_PACKET) {
            RedPacketBean redPacketBean = RedPacketBean.fromMessage(message);
            if (redPacketBean != null) {
                RedPacketDetailsActivity.startRedPacketDetailsActivity(getActivity(), redPacketBean);
            }
            return true;
        }

        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        // Menus appear only for senders whose id parses to a non-zero long. A sender such as
        // "admin" fails the parse, stays 0 and gets no menu.
        long userId = 0;
        try {
            userId = Long.parseLong(message.getFrom());
        } catch (Exception e) {
            Timber.e(e);
        }
        if (0 == userId) {
            return;
        }

        // Any message with a non-empty "type" extension (red packets, notices, shares, fire
        // markers) is excluded from the menu.
        String ext = (String) message.ext().get("type");
        if (!TextUtils.isEmpty(ext)) { // 特殊消息
            return;
        }

        if (message.getType() == EMMessage.Type.TXT) {
            // Text menu: index 0 forwards, index 1 copies the text to the clipboard, index 2
            // removes the message from the conversation and redraws the list.
            new AlertDialog.Builder(getActivity(), R.style.FixedAlertDialog).setItems(new String[]{"转发", "复制", "删除"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        ForwardMessageActivity.start(getActivity(), message);
                    } else if (1 == which) {
                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                        DradetixUtils.copyToClipBoard(textMessageBody.getMessage());
                        DradetixUtils.toast(R.string.text_copy_success);
                    } else if (2 == which) {
                        conversation.removeMessage(message.getMsgId());
                        refresh();
                    }
                }
            }).create().show();
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            // Image menu: the same layout as the text menu, except that index 1 saves the locally
            // stored image to the gallery. Nothing happens when there is no local URI, and the
            // success toast appears only when the saved file exists. Other message types get no
            // menu.
            new AlertDialog.Builder(getActivity(), R.style.FixedAlertDialog).setItems(new String[]{"转发", "保存", "删除"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        ForwardMessageActivity.start(getActivity(), message);
                    } else if (1 == which) {
                        EMImageMessageBody emImageMessageBody = (EMImageMessageBody) message.getBody();
                        if (emImageMessageBody.getLocalUri() != null) {
                            File file = DradetixUtils.saveImageToGallery(getActivity(), emImageMessageBody.getLocalUri());
                            if (file != null && file.exists()) {
                                DradetixUtils.toast("保存成功");
                            }
                        }
                    } else if (2 == which) {
                        conversation.removeMessage(message.getMsgId());
                        refresh();
                    }
                }
            }).create().show();
        }
    }

    /**
     * 点击更多项
     */
    @SuppressLint("CheckResult")
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Every branch returns false. MENU_ITEM_CLASS has no case here and falls through without
        // an action.
        switch (itemId) {
            case MENU_ITEM_LOCATION:
                //判断是否打开定位权限
                ((ChatActivity) getActivity()).getRxPermission()
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new BaseHandleSubscriber<Boolean>(((ChatActivity) getActivity())) {
                            @Override
                            protected void onSuccess(Boolean value) {
                                // The location picker uses request code 1, outside the
                                // REQUEST_CODE_ constants. It opens only when the permission is
                                // granted.
                                if (Boolean.TRUE.equals(value)) {
                                    // The location picker's result is not handled in this class's
                                    // onActivityResult; it is left to the base fragment.
                                    startActivityForResult(new Intent(getActivity(), SendLocationActivity.class), 1);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Shown after the base error handling, when the permission request
                                // itself fails rather than being denied. A denial only skips
                                // opening the picker.
                                DradetixUtils.toast("获取位置权限失败");
                            }
                        });

                break;
            case MENU_ITEM_PICTURE:
                // The picture chosen here returns as REQUEST_CODE_SELECT_PICTURE and is sent
                // through sendImageMessage.
                ImageLoader.startSelectPicture(getActivity(), this, REQUEST_CODE_SELECT_PICTURE);
                break;
            case MENU_ITEM_RED_PACKET:
                // Red packets and gift packs are composed in their own activities, which receive
                // the chat id and chat type.
                SendRedPacketActivity.start(getActivity(), toChatUsername, chatType);
                break;
            case MENU_ITEM_GIFT_PACK:
                SendGiftPackActivity.start(getActivity(), toChatUsername, chatType);
                break;
        }
        return false;
    }

    /**
     * 选择文件
     */
    protected void selectFileFromLocal() {
        Intent intent = new Intent();
        // 适配Android Q
        if (VersionUtils.isTargetQ(getActivity())) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared before the base teardown so no callback touches the fragment's
        // views after destruction.
        clearDisposable();
        super.onDestroy();
    }

    @Override
    protected void onMessageListInit() {
        // After the base list is built, the whole loaded history is passed to ChatActivity's
        // onMessageReceived. The null check skips this when no conversation was set up.
        super.onMessageListInit();
        if (conversation != null) {
            ((ChatActivity) getActivity()).onMessageReceived(conversation.getAllMessages());
        }
    }

    @Override
    protected void onConversationInit() {
        // Runs after the base fragment has loaded the conversation, so the burn-after-reading trim
        // sees the stored history.
        super.onConversationInit();
        handleFireMessage(conversation.getAllMessages());
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The base fragment handles display first. The batch is then filtered to this conversation
        // so that a fire marker arriving in another chat cannot clear this one.
        super.onMessageReceived(messages);

        List<EMMessage> ownMessages = new ArrayList<>();
        for (EMMessage item : messages) {
            if (toChatUsername.equals(item.conversationId())) {
                ownMessages.add(item);
            }
        }
        handleFireMessage(ownMessages);

        ((ChatActivity) getActivity()).onMessageReceived(messages);
    }

    @Override
    protected void sendTextMessage(String content) {
        // Each word is replaced in list order, every occurrence with "***". For example, with
        // ["bad"], "so bad, bad" becomes "so ***, ***". A null or empty list sends the text
        // unchanged.
        if (mSensitiveList != null && mSensitiveList.size() > 0) {
            for (String sensitive : mSensitiveList) {
                content = content.replace(sensitive, "***");
            }
            super.sendTextMessage(content);
        } else {
            super.sendTextMessage(content);
        }
    }

    /**
     * 处理阅后即焚消息
     */
    private void handleFireMessage(List<EMMessage> messages) {
        // Scans from the newest message backwards for the last "ts_attr_fire_message" marker. With
        // five messages and a marker at index 2, the conversation is cleared and messages 2, 3 and
        // 4 are appended back. With no marker the conversation is left as it is. Any exception is
        // logged and swallowed.
        try {
            int index = -1;
            for (int i = messages.size() - 1; i >= 0; i--) {
                EMMessage item = messages.get(i);
                String type = (String) item.ext().get("type");
                if ("ts_attr_fire_message".equals(type)) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                List<EMMessage> fireList = messages.subList(index, messages.size());
                conversation.clearAllMessages();
                for (EMMessage item : fireList) {
                    conversation.appendMessage(item);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Created on first use, so subscriptions made before onCreate finishes still have a
        // container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        // clear() disposes current subscriptions but leaves the container usable, unlike
        // dispose(), so later additions still work.
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    @Override
    protected int getLayoutId() {
        // Layout for this subclass, supplied to the base fragment in place of its default.
        return R.layout.fragment_chat;
    }

    protected void startVideoCall() {
    }

    protected void startVoiceCall() {
    }

    /**
     * 自定义消息
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * The provider is consulted for every row. getCustomChatRowType picks the id, and
         * getCustomChatRow picks the presenter that draws it.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            // Declared row type count. Every id this provider returns is from 0 to 21, below this
            // value.
            return 26;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Checks run in a fixed order and the first match wins: call flags, recall, conference
            // id, live invite, big expression, system sender, then the "type" extension. Non-text
            // messages and unmatched text messages return 0.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    //撤回消息
                    return MESSAGE_TYPE_RECALL;
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    // Any non-empty "conferenceId" attribute marks a conference invite, whatever
                    // its value.
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return MESSAGE_TYPE_LIVE_INVITE;
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    // 使用默认表情
                    return 0;
                } else {
                    // A missing extension gives null, and none of the comparisons below match
                    // null.
                    String ext = (String) message.ext().get("type");

                    // 系统发送消息
                    boolean isSystemSend = "admin".equals(message.getUserName()) || "系统管理员".equals(message.getUserName());
                    if (isSystemSend) {
                        if ("ts_attr_red_packet".equals(ext)) { // 红包提示消息
                            return MESSAGE_TYPE_TIP_RED_PACKET;
                        }
                        return MESSAGE_TYPE_TIP;
                    }

                    // Fire markers are drawn as tip rows; handleFireMessage uses the same marker
                    // to trim the conversation.
                    if ("ts_attr_fire_message".equals(ext)) { // 隐藏阅后即焚消息
                        return MESSAGE_TYPE_TIP;
                    }

                    if ("ts_group_notice_add".equals(ext)) { // 通知显示
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            return MESSAGE_TYPE_RECV_NOTICE;
                        } else {
                            return MESSAGE_TYPE_SENT_NOTICE;
                        }
                    }

                    if ("ts_attr_red_packet".equals(ext)) { // 红包消息
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            return MESSAGE_TYPE_RECV_RED_PACKET;
                        } else {
                            return MESSAGE_TYPE_SENT_RED_PACKET;
                        }
                    }

                    if ("ts_share_dynamic".equals(ext)) { // 发送、接收动态消息
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            return MESSAGE_TYPE_RECV_SHARE_DYNAMIC;
                        } else {
                            return MESSAGE_TYPE_SENT_SHARE_DYNAMIC;
                        }
                    }

                    if ("ts_share_task".equals(ext)) { // 发送、接收任务消息
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            return MESSAGE_TYPE_RECV_SHARE_TASK;
                        } else {
                            return MESSAGE_TYPE_SENT_SHARE_TASK;
                        }
                    }

                    // The "ts_attr_group_red_packet" extension maps to the gift pack types, not
                    // the red packet ones.
                    if ("ts_attr_group_red_packet".equals(ext)) { // 发送、接收群礼包消息
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            return MESSAGE_TYPE_RECV_GIFT_PACK;
                        } else {
                            return MESSAGE_TYPE_SEND_GIFT_PACK;
                        }
                    }
                }
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // For text messages the presenter follows the row type from getCustomChatRowType.
            // Types with no presenter branch here (calls, recall, conference and live invites)
            // fall back to EaseChatTextPresenter. Other message types are chosen by SDK type
            // alone.
            EaseChatRowPresenter presenter = null;
            if (message.getType() == EMMessage.Type.TXT) {
                // 大表情
                if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    // Big expressions get a null presenter, the same result as any unlisted
                    // message type.
                    presenter = null;
                } else {
                    int type = getCustomChatRowType(message);
                    if (type == MESSAGE_TYPE_TIP) {
                        presenter = new ChatTipTextPresenter();
                    } else if (type == MESSAGE_TYPE_TIP_RED_PACKET) {
                        presenter = new ChatRedPacketTipPresenter();
                    } else if (type == MESSAGE_TYPE_RECV_NOTICE || type == MESSAGE_TYPE_SENT_NOTICE) {
                        presenter = new ChatNoticePresenter();
                    } else if (type == MESSAGE_TYPE_SENT_RED_PACKET || type == MESSAGE_TYPE_RECV_RED_PACKET) {
                        presenter = new ChatRowRedPacketPresenter();
                    } else if (type == MESSAGE_TYPE_SENT_SHARE_DYNAMIC || type == MESSAGE_TYPE_RECV_SHARE_DYNAMIC) {
                        presenter = new ChatRowDynamicPresenter();
                    } else if (type == MESSAGE_TYPE_SENT_SHARE_TASK || type == MESSAGE_TYPE_RECV_SHARE_TASK) {
                        presenter = new ChatRowTaskPresenter();
                    } else if (type == MESSAGE_TYPE_SEND_GIFT_PACK || type == MESSAGE_TYPE_RECV_GIFT_PACK) {
                        presenter = new ChatRowGiftPackPresenter();
                    } else {
                        presenter = new EaseChatTextPresenter();
                    }
                }
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                // Images use this package's own image presenter, while voice, location, video and
                // file rows use the library presenters.
                presenter = new ChatRowImagePresenter();
            } else if (message.getType() == EMMessage.Type.VOICE) {
                presenter = new EaseChatVoicePresenter();
            } else if (message.getType() == EMMessage.Type.LOCATION) {
                presenter = new EaseChatLocationPresenter();
            } else if (message.getType() == EMMessage.Type.VIDEO) {
                presenter = new EaseChatVideoPresenter();
            } else if (message.getType() == EMMessage.Type.FILE) {
                presenter = new EaseChatFilePresenter();
            }
            return presenter;
        }

    }
}

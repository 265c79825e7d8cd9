// Stand-in for EaseUI's EaseChatFragment (the chat screen: a conversation's message list, title bar and input menu; sending goes through the in-memory EMChatManager).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseViews;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected static final String TAG = "EaseChatFragment";

    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_DING_MSG = 4;

    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_LOCATION = 3;

    /**
     * What the app adds to the chat screen.
     */
    public interface EaseChatFragmentHelper {
        /** Sets the app's ext attributes on a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's details action (group chats). */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** @return true when handled */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** @return true when handled */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** The app's rows, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected Bundle fragmentArgs;
    /** 1 single chat, 2 group chat, 3 chat room. */
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ListView listView;
    protected EMConversation conversation;
    protected InputMethodManager inputManager;
    protected ClipboardManager clipboard;
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected File cameraFile;
    protected boolean isRoaming;
    protected boolean isMessageListInited;
    protected MyItemClickListener extendMenuItemClickListener;
    /** The message last long-pressed (its context menu's target). */
    protected EMMessage contextMenuMessage;
    protected EaseChatFragmentHelper chatFragmentHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentArgs = getArguments();
        if (fragmentArgs != null) {
            chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /**
     * @param roaming whether older messages would be fetched from the server (there is none here)
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected int getLayoutId() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    /**
     * Finds the title bar, message list and input menu in the layout (by their ease_ ids or
     * classic id names, else by class); a missing list or menu is added, a missing title bar is
     * made but not shown.
     */
    protected void initView() {
        View root = getView();
        Context context = requireContext();
        titleBar = EaseViews.find(root, EaseTitleBar.class, R.id.ease_title_bar, "title_bar");
        if (titleBar == null) {
            titleBar = EaseViews.findFirst(root, EaseTitleBar.class);
        }
        if (titleBar == null) {
            titleBar = new EaseTitleBar(context);
        }
        messageList = EaseViews.find(root, EaseChatMessageList.class, R.id.ease_message_list, "message_list");
        if (messageList == null) {
            messageList = EaseViews.findFirst(root, EaseChatMessageList.class);
        }
        if (messageList == null) {
            messageList = new EaseChatMessageList(context);
            addToRoot(root, messageList, 0, true);
        }
        inputMenu = EaseViews.find(root, EaseChatInputMenu.class, R.id.ease_input_menu, "input_menu");
        if (inputMenu == null) {
            inputMenu = EaseViews.findFirst(root, EaseChatInputMenu.class);
        }
        if (inputMenu == null) {
            inputMenu = new EaseChatInputMenu(context);
            addToRoot(root, inputMenu, -1, false);
        }
        listView = messageList.getListView();
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static void addToRoot(View root, View child, int index, boolean fill) {
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        ViewGroup.LayoutParams params;
        if (group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.VERTICAL) {
            params = fill ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        group.addView(child, index < 0 ? group.getChildCount() : Math.min(index, group.getChildCount()), params);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * Fills the title, registers the extend actions, builds the input menu and loads the
     * conversation (onConversationInit) and its list (onMessageListInit).
     */
    protected void setUpView() {
        titleBar.setTitle(chatTitle());
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (chatType != EaseConstant.CHATTYPE_SINGLE) {
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGroupDetails();
                }
            });
        }
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if (turnOnTyping()) {
                    Log.d(TAG, "typing to " + toChatUsername);
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
        // Chat rooms are opened here like any other chat, with no join first, whereas EaseUI joins
        // the chat room before it loads the conversation and its list.
        onConversationInit();
        onMessageListInit();
    }

    private String chatTitle() {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            EaseUser user = EaseUI.getInstance().getUser(toChatUsername);
            return user != null && user.getNickname() != null ? user.getNickname() : toChatUsername;
        }
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        return group != null ? group.getGroupName() : toChatUsername;
    }

    /**
     * Whether the "typing" state is sent to the peer (nothing is sent here).
     */
    protected boolean turnOnTyping() {
        return false;
    }

    /**
     * Registers the extend actions; the default ones are camera, picture and location.
     */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem("拍照", 0, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("图片", 0, ITEM_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("位置", 0, ITEM_LOCATION, extendMenuItemClickListener);
    }

    /**
     * Opens the conversation (created if there is none) and marks its messages read.
     */
    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * Shows the conversation's messages with the app's rows.
     */
    protected void onMessageListInit() {
        EaseCustomChatRowProvider provider = chatFragmentHelper != null
                ? chatFragmentHelper.onSetCustomChatRowProvider() : null;
        messageList.init(toChatUsername, chatType, provider);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onResendClick(EMMessage message) {
                // Resend taps are left unhandled in this stub (false is returned and nothing is
                // resent), while EaseUI asks for confirmation and then resends the failed message.
                return false;
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
        listView = messageList.getListView();
        isMessageListInited = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) {
            messageList.refresh();
        }
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DING_MSG) {
            if (isMessageListInited) {
                messageList.refreshSelectLast();
            }
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_MAP) {
            double latitude = data == null ? 0 : data.getDoubleExtra("latitude", 0);
            double longitude = data == null ? 0 : data.getDoubleExtra("longitude", 0);
            String address = data == null ? null : data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                sendLocationMessage(latitude, longitude, address);
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.ease_unable_to_get_location, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            if (data != null && data.getData() != null) {
                sendPicByUri(data.getData());
            }
        }
    }

    /**
     * Closes an open input panel, or else leaves the chat.
     */
    public void onBackPressed() {
        if (inputMenu == null || inputMenu.onBackPressed()) {
            if (chatType == EaseConstant.CHATTYPE_GROUP) {
                EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
                EaseAtMessageHelper.get().cleanToAtUserList();
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    protected void toGroupDetails() {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onEnterToChatDetails();
        }
    }

    // ---------------------------------------------------------------- EMMessageListener

    private boolean belongsHere(EMMessage message) {
        String id = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        return toChatUsername != null && (toChatUsername.equals(id) || toChatUsername.equals(message.conversationId()));
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (belongsHere(message)) {
                if (isMessageListInited) {
                    messageList.refreshSelectLast();
                }
                if (conversation != null) {
                    conversation.markMessageAsRead(message.getMsgId());
                }
            } else if (EaseUI.getInstance().getNotifier() != null) {
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    // ---------------------------------------------------------------- sending

    /**
     * Sends a text message (an @-message when it mentions group members).
     */
    protected void sendTextMessage(String content) {
        if (EaseAtMessageHelper.get().containsAtUsername(content)
                || (chatType == EaseConstant.CHATTYPE_GROUP && EaseAtMessageHelper.get().containsAtAll(content))) {
            sendAtMessage(content);
        } else {
            sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        }
    }

    private void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EaseAtMessageHelper helper = EaseAtMessageHelper.get();
            if (helper.containsAtAll(content)) {
                message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, EaseConstant.MESSAGE_ATTR_VALUE_AT_MSG_ALL);
            } else {
                message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG,
                        helper.atListToJsonArray(helper.getAtMessageUsernames(content)));
            }
        }
        sendMessage(message);
        EaseAtMessageHelper.get().cleanToAtUserList();
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, true);
        if (identityCode != null) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, identityCode);
        }
        sendMessage(message);
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    /**
     * Lets the helper add its ext attributes, sets the chat type, sends the message and shows it.
     */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    protected void sendPicByUri(Uri selectedImage) {
        String path = null;
        if ("file".equals(selectedImage.getScheme())) {
            path = selectedImage.getPath();
        } else if (getActivity() != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = getActivity().getContentResolver().query(selectedImage, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "can't read " + selectedImage, e);
            }
        }
        if (path != null && new File(path).exists()) {
            sendImageMessage(path);
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- @ and pickers

    /**
     * Mentions a group member: inserts "@nick " (or "nick " when the "@" is already typed).
     */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (username == null || username.equals(EMClient.getInstance().getCurrentUser())
                || chatType != EaseConstant.CHATTYPE_GROUP) {
            return;
        }
        EaseAtMessageHelper.get().addAtUser(username);
        EaseUser user = EaseUI.getInstance().getUser(username);
        String nick = user != null && user.getNickname() != null ? user.getNickname() : username;
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + nick + " ");
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /**
     * There is no camera here: only logged.
     */
    protected void selectPicFromCamera() {
        Log.i(TAG, "camera requested (no camera in this environment)");
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void selectFileFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void startVoiceCall() {
    }

    protected void startVideoCall() {
    }

    /**
     * Handles the extend actions: the helper first, then the default ones.
     */
    public class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                case ITEM_LOCATION:
                    Log.i(TAG, "location requested (no map in EaseUI here)");
                    break;
                default:
                    break;
            }
        }
    }
}

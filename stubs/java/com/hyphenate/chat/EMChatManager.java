// Stand-in for the Hyphenate SDK's EMChatManager (conversations and message sending, kept in memory).
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final String TAG = "EMChatManager";
    /** Sent messages can be recalled within this time, as on the real server. */
    private static final long RECALL_LIMIT_MS = 2 * 60 * 1000;

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * The conversation with this id, or null when there is none.
     */
    public synchronized EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * A copy of the conversation map, keyed by conversation id.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /**
     * Nothing to load: the conversations live in memory.
     */
    public void loadAllConversations() {
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(id);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    /**
     * Stores the message in its conversation (created on demand) without sending it.
     */
    public void saveMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        EMConversation conversation = getConversation(message.conversationId(), typeOf(message.getChatType()), true);
        if (conversation == null) {
            return;
        }
        if (!conversation.updateMessage(message)) {
            conversation.insertMessage(message);
        }
    }

    public boolean updateMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        EMConversation conversation = getConversation(message.conversationId());
        return conversation != null && conversation.updateMessage(message);
    }

    /**
     * "Sends" the message: it is added to its conversation (by getTo(), created on demand), its
     * status becomes SUCCESS and its status callback's onSuccess runs, on the calling thread. No
     * message listener is called (the SDK tells them nothing about sent messages). Without a
     * logged-in user or a receiver the status becomes FAIL and onError runs.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        EMCallBack callback = message.getMessageStatusCallback();
        EMClient client = EMClient.getInstance();
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        if (message.direct() == null) {
            message.setDirection(EMMessage.Direct.SEND);
        }
        if (message.getTo() == null || message.getTo().isEmpty()) {
            fail(message, callback, EMError.MESSAGE_INVALID, "message has no receiver");
            return;
        }
        EMConversation conversation = getConversation(message.conversationId(), typeOf(message.getChatType()), true);
        if (!conversation.updateMessage(message)) {
            conversation.appendMessage(message);
        }
        if (!client.isLoggedInBefore()) {
            fail(message, callback, EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (callback != null) {
            callback.onProgress(100, null);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setProgress(100);
        Log.i(TAG, "sent " + message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        Log.w(TAG, "send failed (" + error + "): " + message);
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    /**
     * Removes a message the current user sent less than two minutes ago from its conversation.
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (message == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "no message");
        }
        if (message.direct() != EMMessage.Direct.SEND) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "only sent messages can be recalled");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_LIMIT_MS) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "message recall time limit exceeded");
        }
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Stand-in only: delivers messages as the server would. Command messages go to the listeners'
     * onCmdMessageReceived; the others are stored in their conversations first and then passed to
     * onMessageReceived. Each listener gets its own list.
     */
    public void simulateReceive(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getType() == EMMessage.Type.CMD) {
                cmd.add(message);
            } else {
                if (message.direct() == null) {
                    message.setDirection(EMMessage.Direct.RECEIVE);
                }
                message.setStatus(EMMessage.Status.SUCCESS);
                EMConversation conversation = getConversation(message.conversationId(), typeOf(message.getChatType()), true);
                if (conversation != null) {
                    conversation.appendMessage(message);
                }
                normal.add(message);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            if (!normal.isEmpty()) {
                listener.onMessageReceived(new ArrayList<>(normal));
            }
            if (!cmd.isEmpty()) {
                listener.onCmdMessageReceived(new ArrayList<>(cmd));
            }
        }
    }

    /**
     * Stand-in only: delivers the peers' recall of messages as the server would. Each message
     * leaves its conversation, then the listeners' onMessageRecalled gets them.
     */
    public void simulateRecall(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            EMConversation conversation = getConversation(message.conversationId());
            if (conversation != null) {
                conversation.removeMessage(message.getMsgId());
            }
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageRecalled(new ArrayList<>(messages));
        }
    }

    synchronized void clearAll() {
        conversations.clear();
    }
}

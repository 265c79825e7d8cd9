// Stand-in for the Hyphenate SDK's EMConversation (one chat's messages, kept in memory).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    public EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat || type == EMConversationType.ChatRoom;
    }

    /**
     * A copy of the messages, oldest first; changing it doesn't change the conversation.
     */
    public synchronized List<EMMessage> getAllMessages() {
        // Every message is in memory here, so this gives the whole conversation, whereas the SDK
        // returns only the messages loaded so far.
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            message.setUnread(false);
        }
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        EMMessage message = find(msgId);
        if (message != null && markAsRead) {
            message.setUnread(false);
        }
        return message;
    }

    /**
     * Adds the message in time order.
     */
    public synchronized boolean insertMessage(EMMessage message) {
        if (message == null || find(message.getMsgId()) != null) {
            return false;
        }
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
        return true;
    }

    /**
     * Adds the message at the end.
     */
    public synchronized void appendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        EMMessage old = find(message.getMsgId());
        if (old != null) {
            messages.remove(old);
        }
        messages.add(message);
    }

    /**
     * Replaces the stored message that has the same id.
     */
    public synchronized boolean updateMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        EMMessage old = find(message.getMsgId());
        if (old == null) {
            return false;
        }
        messages.set(messages.indexOf(old), message);
        return true;
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage old = find(msgId);
        if (old != null) {
            messages.remove(old);
        }
    }

    /**
     * Clears the loaded messages.
     */
    public synchronized void clear() {
        // In the SDK, clear() only empties the memory cache, and the messages stay in the database
        // to be loaded again. This stub has no store behind the list, so the messages are lost
        // just as with clearAllMessages.
        messages.clear();
    }

    /**
     * Clears all messages of the conversation.
     */
    public synchronized void clearAllMessages() {
        messages.clear();
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    private EMMessage find(String msgId) {
        if (msgId == null) {
            return null;
        }
        for (EMMessage message : messages) {
            if (msgId.equals(message.getMsgId())) {
                return message;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "conversation{" + conversationId + ", " + type + ", " + messages.size() + " messages}";
    }
}

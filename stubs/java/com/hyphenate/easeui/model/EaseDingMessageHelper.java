// Stand-in for EaseUI's EaseDingMessageHelper (group messages that ask for read acks, and who acked them).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EaseDingMessageHelper {

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    private static EaseDingMessageHelper instance;

    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();
    private final Map<String, Set<String>> ackUsers = new HashMap<>();

    public static synchronized EaseDingMessageHelper get() {
        if (instance == null) {
            instance = new EaseDingMessageHelper();
        }
        return instance;
    }

    private EaseDingMessageHelper() {
    }

    /**
     * A group text message that asks its readers for acks.
     */
    public EMMessage createDingMessage(String to, String msgContent) {
        EMMessage message = EMMessage.createTxtSendMessage(msgContent, to);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_DING, true);
        return message;
    }

    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_DING, false);
    }

    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        if (message == null) {
            return;
        }
        if (listener == null) {
            listeners.remove(message.getMsgId());
        } else {
            listeners.put(message.getMsgId(), listener);
        }
    }

    /**
     * Records that a user read the ding message and tells its listener the users so far.
     */
    public void handleAck(EMMessage message, String username) {
        IAckUserUpdateListener listener;
        List<String> users;
        synchronized (this) {
            Set<String> set = ackUsers.get(message.getMsgId());
            if (set == null) {
                set = new LinkedHashSet<>();
                ackUsers.put(message.getMsgId(), set);
            }
            set.add(username);
            message.setGroupAckCount(set.size());
            users = new ArrayList<>(set);
            listener = listeners.get(message.getMsgId());
        }
        if (listener != null) {
            listener.onUpdate(users);
        }
    }

    public synchronized List<String> getAckUsers(EMMessage message) {
        Set<String> set = message == null ? null : ackUsers.get(message.getMsgId());
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    /**
     * Forgets the message's acks and listener.
     */
    public synchronized void delete(EMMessage message) {
        if (message != null) {
            listeners.remove(message.getMsgId());
            ackUsers.remove(message.getMsgId());
        }
    }
}

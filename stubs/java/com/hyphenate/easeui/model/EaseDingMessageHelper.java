// Stand-in for EaseUI's EaseDingMessageHelper (group messages that ask for read acks, and who acked them).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import java.util.HashMap;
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
        // This stub marks a ding message with a boolean attribute, and isDingMessage reads that
        // attribute back. EaseUI's own helper instead sets the message's group-ack flag and checks
        // that flag.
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
     * Forgets the message's acks and listener.
     */
    public synchronized void delete(EMMessage message) {
        if (message != null) {
            listeners.remove(message.getMsgId());
            ackUsers.remove(message.getMsgId());
        }
    }
}

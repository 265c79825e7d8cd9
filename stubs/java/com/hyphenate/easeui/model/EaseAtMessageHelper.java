// Stand-in for EaseUI's EaseAtMessageHelper (the @-mentions of group messages).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Nothing in this stub ever adds a group to atMeGroupList, so hasAtMeMsg gives false for every
 * group. EaseUI's own helper instead records the groups of incoming messages that mention the
 * current user.
 */
public class EaseAtMessageHelper {
    private static EaseAtMessageHelper instance;

    /** Users mentioned in the text being typed. */
    private final List<String> toAtUserList = new ArrayList<>();
    /** Groups with an unread message that mentions the current user. */
    private final Set<String> atMeGroupList = new LinkedHashSet<>();

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    private EaseAtMessageHelper() {
    }

    private static String displayName(String username) {
        EaseUser user = EaseUI.getInstance().getUser(username);
        return user != null && user.getNickname() != null ? user.getNickname() : username;
    }

    public synchronized void addAtUser(String username) {
        if (username != null && !toAtUserList.contains(username)) {
            toAtUserList.add(username);
        }
    }

    public synchronized boolean containsAtUsername(String content) {
        if (content == null) {
            return false;
        }
        for (String username : toAtUserList) {
            if (content.contains("@" + displayName(username))) {
                return true;
            }
        }
        return false;
    }

    public boolean containsAtAll(String content) {
        return content != null && (content.contains("@all") || content.contains("@所有人"));
    }

    /**
     * The mentioned users whose "@name" is still in the text.
     */
    public synchronized List<String> getAtMessageUsernames(String content) {
        List<String> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        for (String username : toAtUserList) {
            if (content.contains("@" + displayName(username))) {
                list.add(username);
            }
        }
        return list;
    }

    public synchronized void cleanToAtUserList() {
        toAtUserList.clear();
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroupList.contains(groupId);
    }

    /**
     * True when the message's at-list names the current user or everyone.
     */
    public boolean isAtMeMsg(EMMessage message) {
        if (message == null) {
            return false;
        }
        Object value = message.ext().get(EaseConstant.MESSAGE_ATTR_AT_MSG);
        if (value == null) {
            return false;
        }
        String me = EMClient.getInstance().getCurrentUser();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (array.optString(i).equals(me)) {
                    return true;
                }
            }
            return false;
        }
        String text = String.valueOf(value);
        if (EaseConstant.MESSAGE_ATTR_VALUE_AT_MSG_ALL.equalsIgnoreCase(text)) {
            return true;
        }
        if (text.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    if (array.optString(i).equals(me)) {
                        return true;
                    }
                }
            } catch (JSONException ignored) {
                // not a list
            }
            return false;
        }
        return me != null && me.equals(text);
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        JSONArray array = new JSONArray();
        for (String username : atList) {
            array.put(username);
        }
        return array;
    }
}

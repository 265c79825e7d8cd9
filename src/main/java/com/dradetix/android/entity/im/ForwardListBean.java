/*
 * Wraps one possible forward target, either a single chat user or a chat group, together with a
 * selection flag. Each getter derives the recipient id, the Hyphenate chat type, the avatar and
 * the display name from whichever of the two is set.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.hyphenate.chat.EMMessage;

import java.util.Locale;

public class ForwardListBean {
    public ChatUserBean user;
    public ChatGroupBean group;
    public boolean selected;

    /**
     * The user is checked first, so when both user and group are set, the user wins. The user id
     * is turned into a string, while the group id is returned as it is. With neither set this
     * returns an empty string.
     */
    public String getTo() {
        if (user != null) {
            return String.valueOf(user.getId());
        } else if (group != null) {
            return group.getId();
        } else {
            return "";
        }
    }

    public EMMessage.ChatType getChatType() {
        if (user != null) {
            return EMMessage.ChatType.Chat;
        } else if (group != null) {
            return EMMessage.ChatType.GroupChat;
        } else {
            // A null chat type means neither a user nor a group was set, and callers must handle
            // that case.
            return null;
        }
    }

    public String getAvatar() {
        if (user != null) {
            return user.getAvatar();
        } else if (group != null) {
            return group.getGroup_face();
        } else {
            return "";
        }
    }

    public String getName() {
        if (user != null) {
            return user.getNickname();
        } else if (group != null) {
            // Shows the group name with its member count, so "Team" with 12 members becomes
            // "Team(12)". The default locale decides how the digits are written.
            return String.format(Locale.getDefault(), "%s(%d)", group.getName(), group.getAffiliations_count());
        } else {
            return "";
        }
    }
}

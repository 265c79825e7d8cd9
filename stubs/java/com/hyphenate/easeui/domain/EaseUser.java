// Stand-in for EaseUI's EaseUser (a chat user's name, nickname and avatar as the chat UI shows them).
package com.hyphenate.easeui.domain;

public class EaseUser {
    // transient: subclasses that gson reads (ChatUserBean) declare their own "avatar"/"name"
    // fields, and gson refuses two fields of one name in a class hierarchy
    private transient String username;
    private transient String nickname;
    private transient String avatar;
    private transient String initialLetter;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname == null ? getUsername() : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    @Override
    public int hashCode() {
        return 17 * String.valueOf(getUsername()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EaseUser)) {
            return false;
        }
        return String.valueOf(getUsername()).equals(String.valueOf(((EaseUser) o).getUsername()));
    }

    @Override
    public String toString() {
        return getNickname() == null ? String.valueOf(getUsername()) : getNickname();
    }
}

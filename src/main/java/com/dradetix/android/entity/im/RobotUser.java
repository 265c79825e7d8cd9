/*
 * Describes a robot account whose username is fixed at construction. nick and avatar start null
 * and can be set later.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 机器人用户
 */
public class RobotUser implements Serializable {
    private String username;
    private String nick;
    private String avatar;

    /**
     * The username is not checked, so null is accepted.
     */
    public RobotUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

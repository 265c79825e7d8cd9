/*
 * Invite details made of three strings, a code, a message and a URL. Each can be read and written
 * and is null until filled.
 */
package com.dradetix.android.entity.account;

public class InviteInfo {
    private String user_code;
    private String user_msg;
    private String user_url;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    public String getUser_msg() {
        return user_msg;
    }

    public void setUser_msg(String user_msg) {
        this.user_msg = user_msg;
    }
}

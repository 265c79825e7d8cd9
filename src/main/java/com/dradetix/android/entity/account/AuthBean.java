/*
 * Login result parsed by Gson: a token and its type, a user object and a numeric user id. Only
 * token and user_id have setters, so other values come from parsing.
 */
package com.dradetix.android.entity.account;

import com.google.gson.annotations.SerializedName;

public class AuthBean {

    private String token_type;
    /**
     * Either key fills token; if both appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "token", alternate = "access_token")
    private String token;

    private UserInfoBean user;
    /**
     * Stays 0 when the response carries no user_id and setUser_id is not called.
     */
    private long user_id;

    public String getToken() {
        return token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Login result that extends the AuthBean shape with sns_token and shop_token. Only these two
 * tokens have setters. token is filled from either token or access_token.
 */
package com.dradetix.android.entity.account;

import com.google.gson.annotations.SerializedName;

public class OceanAuthBean {

    private String token_type;
    /**
     * If both keys appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "token", alternate = "access_token")
    private String token;

    private UserInfoBean user;
    private long user_id;

    private String sns_token;

    public String getSns_token() {
        return sns_token;
    }

    public void setSns_token(String sns_token) {
        this.sns_token = sns_token;
    }

    public void setShop_token(String shop_token) {
        this.shop_token = shop_token;
    }

    public String getShop_token() {
        return shop_token;
    }

    /**
     * Null until set through setShop_token or filled by parsing.
     */
    private String shop_token;

    public String getToken() {
        return token;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }
}

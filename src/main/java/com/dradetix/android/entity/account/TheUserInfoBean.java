/*
 * Serializable user record with id, name and avatar, all Strings exposed read-only; a missing
 * value reads as null.
 */
package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * 转账对象的用户信息
 */
public class TheUserInfoBean implements Serializable {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}

/*
 * isAuth is true only when is_auth equals "1". isTb is true when name is non-empty and contains a
 * fixed Chinese marker text.
 */
package com.dradetix.android.entity.certification;

import android.text.TextUtils;

public class ThirdCertificationBean {

    private String id;
    private String name;
    private String img;
    private String is_auth;

    public boolean isAuth() {
        return "1".equals(is_auth);
    }

    public boolean isTb() {
        return !TextUtils.isEmpty(name) && name.contains("淘宝");
    }

    public String getId() {
        return id;
    }

}

/*
 * Plain data holder for the profile a third-party login produces, handed to
 * ThirdLoginListener.loginSuccess once filled in.
 */
package com.dradetix.sharelib.entity;

/**
 * 第三方平台用户信息
 */

public class ThirdUserInfo {
    public Platform platform;
    public String uid;//用户唯一id
    public String oid;
    public String name;
    public String gender;
    public String iconurl;
    public String country;
    public String province;
    public String city;

    @Override
    public String toString() {
        // country, province and city are left out of this string, so logged profiles do not show
        // the location fields.
        return "ThirdUserInfo{" +
                "platform=" + platform +
                ", uid='" + uid + '\'' +
                ", oid='" + oid + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", iconurl='" + iconurl + '\'' +
                '}';
    }
}

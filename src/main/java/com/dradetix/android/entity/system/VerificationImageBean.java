/*
 * Image captcha data with a url and a key, both strings exposed through getters only.
 */
package com.dradetix.android.entity.system;

import java.io.Serializable;

/**
 * 图片验证码
 */
public class VerificationImageBean implements Serializable {
    private String url;
    private String key;

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}

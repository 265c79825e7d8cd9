/*
 * Third-party login and share platforms, each carrying a Chinese display label returned by
 * getName, separate from the enum's own name().
 */
package com.dradetix.sharelib.entity;

/**
 * 第三方登录、分享的平台
 */
public enum Platform {
    QQ("QQ"),
    QZONE("QQ空间"),
    WECHAT("微信"),
    WECHAT_CIRCLE("朋友圈");

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    /**
     * 平台的中文名
     */
    public String getName() {
        return name;
    }
}

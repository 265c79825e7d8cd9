/*
 * Pairs two int values, an icon resource id and a text value, both set once in the constructor.
 * Text is an int here, not a String.
 */
package com.dradetix.android.entity.common;

import java.io.Serializable;

/**
 * 本地应用入口：图标与名称资源
 */
public class AppBean implements Serializable {
    private int resId;
    private int text;

    public AppBean(int resId, int text) {
        this.resId = resId;
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public int getText() {
        return text;
    }
}

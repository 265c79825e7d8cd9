/*
 * One agent wallet record row: id, content text, number and creation time, all read-only strings.
 * No code here sets them, so an absent field reads as null.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 代理钱包记录
 */
public class ProxyWalletItemBean implements Serializable {
    private String id;
    private String content;
    private String number;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }

    public String getCreate_time() {
        return create_time;
    }
}

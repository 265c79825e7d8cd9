/*
 * Serializable app version record with only getters, so its fields are filled by deserialization.
 * version_code is 0 and forceUpdate is false when the source omits them.
 */
package com.dradetix.android.entity;

import java.io.Serializable;

/**
 * 安卓版本信息
 */
public class AndroidVersionBean implements Serializable {
    private String version;
    private int version_code;
    private String description;
    //下载地址
    private String link;
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}

/*
 * Serializable help or agreement entry with a title and content, read through getters only.
 */
package com.dradetix.android.entity.agreement;

import java.io.Serializable;

/**
 * 系统帮助/协议
 */
public class SystemHelpBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

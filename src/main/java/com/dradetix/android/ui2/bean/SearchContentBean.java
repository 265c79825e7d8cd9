/*
 * One search entry item built entirely in its constructor from an int icon, a title and content
 * text. There are only getters, so an entry keeps its values once created.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 搜索功能入口
 */
public class SearchContentBean implements Serializable {
    private int icon;
    private String title;
    private String content;

    public SearchContentBean(int icon, String title, String content) {
        this.icon = icon;
        this.title = title;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

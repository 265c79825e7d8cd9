/*
 * Describes one news or notice item by its id, title, content and creation time, all read-only
 * Strings. create_time is text and must be parsed before sorting or reformatting.
 */
package com.dradetix.android.entity.news;

import java.io.Serializable;

/**
 * 资讯/公告
 */
public class NewItemBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}

/*
 * Describes one group notice: its id, title, content, author and creation time, all read-only.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 群公告
 */
public class NoticeItemBean implements Serializable {
    private String notice_id;
    private String title;
    private String content;
    private String author;
    /**
     * This is a numeric timestamp rather than text, unlike most time fields in this package.
     */
    private long created_at;

    public String getNotice_id() {
        return notice_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public long getCreated_at() {
        return created_at;
    }
}

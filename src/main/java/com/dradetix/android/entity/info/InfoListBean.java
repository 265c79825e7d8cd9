/*
 * Describes one news item. id and title are public fields read directly, while subject, content
 * and created_at go through accessors, and only subject can be set.
 */
package com.dradetix.android.entity.info;

import java.io.Serializable;

/**
 * 资讯
 */
public class InfoListBean implements Serializable {
    public long id;
    public String title;
    private String subject;
    private String content;
    private String created_at;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    /**
     * The creation time is a String here, unlike the long timestamps in NoticeItemBean.
     */
    public String getCreated_at() {
        return created_at;
    }
}

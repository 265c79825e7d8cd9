/*
 * Holds a markdown editor draft whose fields can all be read and written, keeping the plain text
 * and the editor HTML side by side.
 */
package com.dradetix.android.entity.markdown;

import java.io.Serializable;

/**
 * markdown 编辑草稿
 */
public class BaseDraftBean implements Serializable {
    //草稿标识
    private String mark;
    private String title;
    //纯文本内容
    private String content;
    //编辑器中的 html
    private String html;
    /**
     * This is a String time set only through setCreate_at; nothing here fills it automatically.
     */
    private String create_at;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtml() {
        return html;
    }

    /**
     * content and html are set independently, so updating one leaves the other stale until the
     * caller sets it too.
     */
    public void setHtml(String html) {
        this.html = html;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}

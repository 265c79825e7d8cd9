/*
 * Describes one row of the message list, built in the app rather than parsed: a category code, an
 * icon resource, a title, a preview line, a timestamp and an unread badge count. Every field has a
 * setter and stays at zero or null until set.
 */
package com.dradetix.android.entity.notification;

import java.io.Serializable;

/**
 * 消息列表中的一类通知（本地组装）
 */
public class NotificationBean implements Serializable {
    private int type;
    /**
     * Holds an Android resource id, so the default 0 means no icon has been set.
     */
    private int headResId;
    private String title;
    //最新一条的预览文字
    private String notification;
    private long time;
    private int unreadCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeadResId() {
        return headResId;
    }

    public void setHeadResId(int headResId) {
        this.headResId = headResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}

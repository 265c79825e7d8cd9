/*
 * A system notice with its id, its creation time and a nested payload holding a type string and
 * content text. Nothing is settable, so the object is read-only once filled.
 */
package com.dradetix.android.entity.notification;

import java.io.Serializable;

/**
 * 系统通知
 */
public class TSPNotificationBean implements Serializable {
    private String id;
    private String created_at;
    private DataBean data;

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}

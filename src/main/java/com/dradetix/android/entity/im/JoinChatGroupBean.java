/*
 * Wraps one group id, which is set in the constructor, read through getGroupId and never changed
 * afterwards.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 加群二维码内容
 */
public class JoinChatGroupBean implements Serializable {
    private String groupId;

    public JoinChatGroupBean(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}

// Stand-in for EaseUI's EaseGroup (a group's name and avatar as the chat UI shows them).
package com.hyphenate.easeui.domain;

public class EaseGroup {
    private String groupId;
    private String groupName;
    private String avatar;

    public EaseGroup() {
    }

    public EaseGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

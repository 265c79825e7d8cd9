// Stand-in for the Hyphenate SDK's EMGroup (a chat group held in memory by EMGroupManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroup {
    private final String groupId;
    private String groupName;
    private String description = "";
    private String announcement = "";
    private String owner;
    /**
     * No method in this class adds to adminList, so getAdminList returns an empty list; the SDK
     * fills the admins from the group's details on the server.
     */
    private final List<String> adminList = new ArrayList<>();
    private final List<String> members = new ArrayList<>();
    /**
     * No method in this class puts entries into muteList, so getMuteList, and the pages built from
     * it, come back empty; in the SDK the list holds the members muted on the server.
     */
    private final Map<String, Long> muteList = new LinkedHashMap<>();
    private boolean msgBlocked;
    /**
     * There is no setter and the Parcel-free constructor leaves this true, so every group here
     * reports itself public; in the SDK the value follows the group's type as set on the server.
     */
    private boolean isPublic = true;

    /**
     * Stand-in constructor: groups are made by EMGroupManager or by a test that seeds one.
     */
    public EMGroup(String groupId) {
        this.groupId = groupId;
        this.groupName = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public synchronized List<String> getAdminList() {
        return new ArrayList<>(adminList);
    }

    /**
     * The ordinary members (owner and admins not included).
     */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized void setMembers(List<String> memberList) {
        members.clear();
        if (memberList != null) {
            members.addAll(memberList);
        }
    }

    public synchronized Map<String, Long> getMuteList() {
        return new LinkedHashMap<>(muteList);
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }

    void setMsgBlocked(boolean msgBlocked) {
        this.msgBlocked = msgBlocked;
    }

    public boolean isPublic() {
        return isPublic;
    }

    @Override
    public String toString() {
        return "group{" + groupId + ", " + groupName + ", owner " + owner + "}";
    }
}

/*
 * Collects the inputs for creating a group chat: name, description, face, member ids, category
 * ids, organisation id, location text, coordinates and the chosen category object. Every field has
 * a getter and a setter, so callers fill the object step by step before use. Nothing here checks
 * that required fields are set.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 创建群聊的参数
 */
public class CreateChatGroupBean implements Serializable {
    private String groupname;
    private String desc;
    private String groupface;
    //成员 id，逗号分隔
    private String members;
    //大类 id
    private String big_id;
    //小类 id
    private String small_id;
    private String org_id;
    private String location;
    /**
     * Primitive doubles default to 0.0, so an unset position cannot be told apart from a real
     * point at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds the picked category object alongside big_id and small_id. Setting one does not update
     * the others, so callers must keep them in step.
     */
    private ChatGroupClassifyBean classify;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGroupface() {
        return groupface;
    }

    public void setGroupface(String groupface) {
        this.groupface = groupface;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getBig_id() {
        return big_id;
    }

    public void setBig_id(String big_id) {
        this.big_id = big_id;
    }

    public String getSmall_id() {
        return small_id;
    }

    public void setSmall_id(String small_id) {
        this.small_id = small_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public ChatGroupClassifyBean getClassify() {
        return classify;
    }

    public void setClassify(ChatGroupClassifyBean classify) {
        this.classify = classify;
    }
}

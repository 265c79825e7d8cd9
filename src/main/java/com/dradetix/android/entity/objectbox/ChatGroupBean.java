/*
 * Holds one chat group's data both as a Gson target and as a stored ObjectBox entity whose store
 * id lives in key. The cursor reads the fields through these getters on each put. member_data
 * keeps the member list as a raw JSON string, which getMemberList parses on each call into user
 * ids rather than caching.
 */
package com.dradetix.android.entity.objectbox;

import android.text.TextUtils;

import com.dradetix.android.entity.im.MBean;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupBean {

    /**
     * Store id: 0 before the first put, then set by the cursor to the id the store assigned.
     */
    public long key;
    /**
     * Gson fills id from whichever of the three JSON names is present.
     */
    @SerializedName(value = "chat_group_id", alternate = {"im_group_id", "id"})
    private String id;

    private String name;
    //群头像
    private String group_face;
    //群主
    private long owner;
    //群成员数
    private int affiliations_count;

    /**
     * Raw JSON array text, stored as a single string column.
     */
    private String member_data;
    private boolean em_ignore_notification;
    private int is_mute;

    private int privacy;

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public boolean isEm_ignore_notification() {
        return em_ignore_notification;
    }

    public void setEm_ignore_notification(boolean em_ignore_notification) {
        this.em_ignore_notification = em_ignore_notification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_face() {
        return group_face;
    }

    public void setGroup_face(String group_face) {
        this.group_face = group_face;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public String getMember_data() {
        return member_data;
    }

    public void setMember_data(String member_data) {
        this.member_data = member_data;
    }

    /**
     * Parses member_data on every call and returns each element's getData() in array order. It
     * returns null, not an empty list, for a null or empty string and for any parse failure; JSON
     * null leaves list null, so the loop throws and the catch returns null.
     */
    public List<Long> getMemberList() {
        if (TextUtils.isEmpty(member_data))
            return null;

        try {
            List<MBean> list = new Gson().fromJson(member_data, new TypeToken<List<MBean>>() {
            }.getType());
            List<Long> groupIdList = new ArrayList<>();
            for (MBean bean : list) {
                groupIdList.add(bean.getData());
            }
            return groupIdList;
        } catch (Exception e) {
            return null;
        }

    }

}

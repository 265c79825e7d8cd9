/*
 * Adds detail fields to the chat group bean, and answers whether the current user is a group admin
 * or the owner. The admin check walks the admin_type list and compares each entry's user id with
 * AppUtils.getCurrentUserId(). The owner check compares that same id with the inherited owner
 * value.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.utils.AppUtils;

import java.util.List;

public class ChatGroupDetailsBean extends ChatGroupBean {

    private ChatGroupClassifyBean bigcates;

    private int group_type;//群聊类型，2团队

    private int is_in;
    private List<UserInfoBean> affiliations;

    private List<ChatGroupAdminType> admin_type;

    private String location;

    /**
     * Only group_type 2 counts as a team group, and every other value returns false.
     */
    public boolean isTeamGroup() {
        return group_type == 2;
    }

    public int getIs_in() {
        return is_in;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    public List<UserInfoBean> getAffiliations() {
        return affiliations;
    }

    public void setAffiliations(List<UserInfoBean> affiliations) {
        this.affiliations = affiliations;
    }

    public List<ChatGroupAdminType> getAdmin_type() {
        return admin_type;
    }

    public ChatGroupClassifyBean getBigcates() {
        return bigcates;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns false when the admin list is null or empty. The loop does not stop early, so the
     * result is true if any entry matches. Compere (2) and lecturer (3) entries for the current
     * user do not make this true.
     */
    public boolean isAdmin() {
        boolean isAdmin = false;
        if (getAdmin_type() != null) {
            for (ChatGroupAdminType chatGroupAdminType : getAdmin_type()) {
                // Entries whose own user_id is 0 are compared through the superclass id, as
                // ChatGroupAdminType.getUser_id() falls back to it.
                if (chatGroupAdminType.getUser_id() == AppUtils.getCurrentUserId()) {
                    if (chatGroupAdminType.getAdmin_type() == ChatGroupAdminType.ADMIN_TYPE) {
                        isAdmin = true;
                    }
                }
            }
        }
        return isAdmin;
    }

    public boolean isOwner() {
        return AppUtils.getCurrentUserId() == getOwner();
    }
}

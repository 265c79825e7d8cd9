/*
 * Wraps a user or a group as a selectable search result in a generic holder. The name, avatar and
 * chat id are resolved by checking the runtime type of the wrapped data.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;

/**
 * 搜索联系人
 */
public class SearchChatBean<T> {
    private T data;
    private boolean selected;

    public SearchChatBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A user gives its name. A group gives its name with the member count, so "Team" with 3
     * members becomes "Team(3)". Any other type, or null data, gives null.
     */
    public String getName() {
        if (getData() instanceof UserInfoBean) {
            return ((UserInfoBean) getData()).getName();
        } else if (getData() instanceof ChatGroupBean) {
            return ((ChatGroupBean) getData()).getName() + "(" + ((ChatGroupBean) getData()).getAffiliations_count() + ")";
        } else {
            return null;
        }
    }

    public String getAvatar() {
        if (getData() instanceof UserInfoBean) {
            return ((UserInfoBean) getData()).getAvatar();
        } else if (getData() instanceof ChatGroupBean) {
            return ((ChatGroupBean) getData()).getGroup_face();
        } else {
            return null;
        }
    }

    /**
     * A user gives its user_id as text and a group gives its id. Null data fails both instanceof
     * checks, so this returns null.
     */
    public String getChatId() {
        if (getData() instanceof UserInfoBean) {
            return String.valueOf(((UserInfoBean) getData()).getUser_id());
        } else if (getData() instanceof ChatGroupBean) {
            return String.valueOf(((ChatGroupBean) getData()).getId());
        } else {
            return null;
        }
    }

    /**
     * Returns false for null data and for user data, so only group data counts as a group chat.
     */
    public boolean isGroupChat() {
        return getData() instanceof ChatGroupBean;
    }

}

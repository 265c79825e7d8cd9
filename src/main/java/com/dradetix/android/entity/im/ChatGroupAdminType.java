/*
 * Extends the chat user bean with the member's role in a group chat and a user id that can
 * override the one it inherits.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatUserBean;

public class ChatGroupAdminType extends ChatUserBean {
    public static final int ADMIN_TYPE = 1;//群聊天群成员类型管理员
    public static final int COMPERE_TYPE = 2;//群聊天群成员类型主持人
    public static final int LECTURER_TYPE = 3;//群聊天群成员类型演讲人

    /**
     * admin_type : 1
     * user_id : 5
     */

    private long user_id;

    public ChatGroupAdminType(String huanxin) {
        super(huanxin);
    }

    private int admin_type;

    public int getAdmin_type() {
        return admin_type;
    }

    public void setAdmin_type(int admin_type) {
        this.admin_type = admin_type;
    }

    @Override
    public long getUser_id() {
        // A zero id counts as unset: with user_id 5 this returns 5, and with 0 it falls back to
        // the id held by the superclass.
        return 0 == user_id ? super.getUser_id() : user_id;
    }
}

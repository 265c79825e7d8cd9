/*
 * Describes one red-packet claim: who claimed it, how much as text, when it was claimed, and
 * whether it was the best hand.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 红包领取记录
 */
public class RedPacketRecvBean implements Serializable {
    /**
     * id and user_id are boxed Long values, so they can be null, and two of them must be compared
     * with equals, not ==.
     */
    private Long id;
    private Long user_id;
    private String name;
    private String avatar;
    private String received_num;
    private long created_at;
    private boolean is_best_hand;

    public Long getId() {
        return id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReceived_num() {
        return received_num;
    }

    public long getCreated_at() {
        return created_at;
    }

    /**
     * The getter name repeats the is prefix because it follows the field name is_best_hand.
     */
    public boolean isIs_best_hand() {
        return is_best_hand;
    }
}

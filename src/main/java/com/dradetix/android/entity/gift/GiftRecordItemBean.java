/*
 * Describes one gift-giving record: which gift and how many, the recipient's name and avatar, and
 * a creation time, all as read-only Strings. Number stays text, so a caller must parse it before
 * counting.
 */
package com.dradetix.android.entity.gift;

import java.io.Serializable;

/**
 * 礼物赠送记录
 */
public class GiftRecordItemBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String number;
    private String to_user_name;
    private String to_user_avatar;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getNumber() {
        return number;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public String getTo_user_avatar() {
        return to_user_avatar;
    }

    public String getCreate_time() {
        return create_time;
    }
}

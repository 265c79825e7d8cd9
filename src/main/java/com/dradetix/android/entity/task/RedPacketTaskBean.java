/*
 * One reward inside a red-packet task: an int type that defaults to 0, the goods id, name and
 * picture, and a num kept as a string, all read through getters only.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 红包任务奖励
 */
public class RedPacketTaskBean implements Serializable {
    private String id;
    private int type;
    private String goods_id;
    private String goods_name;
    private String picture;
    private String num;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPicture() {
        return picture;
    }

    public String getNum() {
        return num;
    }
}

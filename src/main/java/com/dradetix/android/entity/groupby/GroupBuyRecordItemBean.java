/*
 * Describes one group-buy record with its goods name, picture, price, time and a win code, all
 * read-only Strings.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 拼团记录项
 */
public class GroupBuyRecordItemBean implements Serializable {
    private String id;
    private String goods_name;
    private String picture;
    private String price;
    private String add_time;
    //1：拼中
    private String is_win;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * The win code is kept as a String rather than a boolean, so checks must compare text and
     * handle null.
     */
    public String getIs_win() {
        return is_win;
    }
}

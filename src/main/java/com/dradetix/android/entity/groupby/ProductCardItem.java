/*
 * Describes one product card by its id, the time it was added and a usage code kept as a String,
 * all read-only.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 产品卡
 */
public class ProductCardItem implements Serializable {
    private String id;
    private String add_time;
    //1：已使用
    private String is_use;

    public String getId() {
        return id;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * The usage code should be compared as text, and it may be null.
     */
    public String getIs_use() {
        return is_use;
    }
}

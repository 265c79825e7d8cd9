/*
 * Describes one product-card ledger line: a description, a time string and a count. The count is
 * an int, unlike most counts in this package.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 产品卡账本
 */
public class ProductCardAccountBookItemBean implements Serializable {
    private String content;
    private String add_time;
    private int num;

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getNum() {
        return num;
    }
}

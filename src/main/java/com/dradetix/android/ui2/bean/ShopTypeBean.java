/*
 * Shop type filter option. The type code and display name are fixed by the constructor, while
 * select is the one mutable field, changed through setSelect to track whether the option is
 * chosen.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 商户类型筛选
 */
public class ShopTypeBean implements Serializable {
    private String type;
    private String type_name;
    private boolean select;

    public ShopTypeBean(String type, String type_name, boolean select) {
        this.type = type;
        this.type_name = type_name;
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

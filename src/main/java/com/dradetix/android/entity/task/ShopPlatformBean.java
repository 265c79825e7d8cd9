/*
 * Shop platform option whose id and name are fixed by the constructor and have no setters;
 * toString hands back just the name.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 店铺平台
 */
public class ShopPlatformBean implements Serializable {
    private String id;
    private String name;

    public ShopPlatformBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 底部选择框（BottomActionDialog）按 toString 显示选项
     */
    @Override
    public String toString() {
        // Returns null when the option was built with a null name.
        return name;
    }
}

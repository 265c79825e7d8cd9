/*
 * Wraps an int is_shop flag, with a boolean view of it.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 用户角色
 */
public class UserRoleBean implements Serializable {
    private int is_shop;

    public boolean hasShop() {
        // Only exactly 1 gives true; 0, 2 or -1 all give false.
        return is_shop == 1;
    }

    public int getIs_shop() {
        return is_shop;
    }
}

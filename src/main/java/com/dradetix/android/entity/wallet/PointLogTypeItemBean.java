/*
 * Account-book filter type with id and type_name from getters, plus a choose flag that starts
 * false and is the only settable field, so selection state lives here.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 账本筛选类型
 */
public class PointLogTypeItemBean implements Serializable {
    private String id;
    private String type_name;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

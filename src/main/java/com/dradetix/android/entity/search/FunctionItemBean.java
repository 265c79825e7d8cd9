/*
 * One function shortcut shown among search results, with a label, an icon resource id and a type.
 * The constructor sets only name and resId, so type stays 0 until setType is called.
 */
package com.dradetix.android.entity.search;

import java.io.Serializable;

/**
 * 搜索结果中的功能入口
 */
public class FunctionItemBean implements Serializable {
    private String name;
    private int resId;
    private int type;

    public FunctionItemBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

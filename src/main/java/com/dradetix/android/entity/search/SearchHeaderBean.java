/*
 * A section title row in search results, holding only its name, fixed at construction.
 */
package com.dradetix.android.entity.search;

import java.io.Serializable;

/**
 * 搜索结果分组标题
 */
public class SearchHeaderBean implements Serializable {
    private String name;

    public SearchHeaderBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

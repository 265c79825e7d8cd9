/*
 * Holds one search query string as a serializable bean for a history list. createKey builds the
 * storage key from the search type, so type 2 gives "search_history_2".
 */
package com.dradetix.android.ui.adapter.search;

import java.io.Serializable;

/**
 * 搜索历史，每种搜索类型单独保存一个列表
 */
public class SearchHistoryBean implements Serializable {

    private String search;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(String search) {
        this.search = search;
    }

    /**
     * 按搜索类型生成保存历史记录的 key
     */
    public static String createKey(int type) {
        return "search_history_" + type;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}

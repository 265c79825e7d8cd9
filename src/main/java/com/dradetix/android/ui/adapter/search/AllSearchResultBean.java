/*
 * Holds one search response split into two lists of SearchItemBean, moments and topics. The lists
 * are set at construction and can be replaced through the setters; each field keeps the list
 * reference it was given.
 */
package com.dradetix.android.ui.adapter.search;

import com.dradetix.android.entity.search.SearchItemBean;

import java.util.List;

public class AllSearchResultBean {

    /**
     * Package-private, so classes in this package can read these lists without the getters.
     */
    List<SearchItemBean> searchMoments;
    List<SearchItemBean> searchTopics;


    public AllSearchResultBean(List<SearchItemBean> searchMoments, List<SearchItemBean> searchTopics) {
        this.searchMoments = searchMoments;
        this.searchTopics = searchTopics;
    }

    public List<SearchItemBean> getSearchMoments() {
        return searchMoments;
    }

    public void setSearchMoments(List<SearchItemBean> searchMoments) {
        this.searchMoments = searchMoments;
    }

    public List<SearchItemBean> getSearchTopics() {
        return searchTopics;
    }

    public void setSearchTopics(List<SearchItemBean> searchTopics) {
        this.searchTopics = searchTopics;
    }
}

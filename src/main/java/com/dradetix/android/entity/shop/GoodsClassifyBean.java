/*
 * One goods category node with an id, a pid and a title; ztreeList holds subcategories of the same
 * type, so a tree of any depth can nest.
 */
package com.dradetix.android.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类（含子分类）
 */
public class GoodsClassifyBean implements Serializable {
    private String id;
    private String pid;
    private String title;
    private List<GoodsClassifyBean> ztreeList;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public List<GoodsClassifyBean> getZtreeList() {
        return ztreeList;
    }
}

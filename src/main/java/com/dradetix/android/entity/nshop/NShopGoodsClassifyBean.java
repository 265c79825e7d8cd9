/*
 * One shop category node with its id, name, title and picture; ztreeList holds its subcategories
 * as the same type, so a category tree of any depth nests by recursion.
 */
package com.dradetix.android.entity.nshop;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品分类（含子分类）
 */
public class NShopGoodsClassifyBean implements Serializable {
    private String id;
    private String name;
    private String title;
    private String category_pic;
    private List<NShopGoodsClassifyBean> ztreeList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory_pic() {
        return category_pic;
    }

    public List<NShopGoodsClassifyBean> getZtreeList() {
        return ztreeList;
    }
}

/*
 * Groups the shopping cart's item list with a gold bean number and a goods ladder preferential
 * value, all reached through plain getters and setters.
 */
package com.dradetix.android.entity.nshop;

import java.util.List;

public class ShopCartBean {

    private String gold_bean_num;
    /**
     * Stays null until set. The getter returns this same list, so changes made through it alter
     * the bean.
     */
    private List<ShopCartItemBean> list;

    private String goods_ladder_preferential;

    public String getGold_bean_num() {
        return gold_bean_num;
    }

    public void setGold_bean_num(String gold_bean_num) {
        this.gold_bean_num = gold_bean_num;
    }

    public List<ShopCartItemBean> getList() {
        return list;
    }

    public void setList(List<ShopCartItemBean> list) {
        this.list = list;
    }

    public String getGoods_ladder_preferential() {
        return goods_ladder_preferential;
    }

    public void setGoods_ladder_preferential(String goods_ladder_preferential) {
        this.goods_ladder_preferential = goods_ladder_preferential;
    }
}

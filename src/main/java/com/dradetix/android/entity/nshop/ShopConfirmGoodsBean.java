/*
 * Collects one shop's goods for order confirmation: company and shop details, the goods list and a
 * select-all flag. Callers can pass the flag as an int or a boolean, and the boolean form hands
 * off to the int one.
 */
package com.dradetix.android.entity.nshop;

import java.util.List;

public class ShopConfirmGoodsBean {

    private String co_id;
    private String company_name;
    private List<ShopCartItemBean.GoodsBean> goods;

    /**
     * Stored as an int: the boolean constructor turns true into 1 and false into 0.
     */
    private int goodsAllSelect;

    private String shop_id;
    private String shop_logo;
    private String shop_name;
    private String contribution_num;


    /**
     * The goods list is kept as the reference passed in, so later changes to that list appear
     * here.
     */
    public ShopConfirmGoodsBean(String co_id, String company_name, List<ShopCartItemBean.GoodsBean> goods, int goodsAllSelect, String shop_id, String shop_logo, String shop_name, String contribution_num) {
        this.co_id = co_id;
        this.company_name = company_name;
        this.goods = goods;
        this.goodsAllSelect = goodsAllSelect;
        this.shop_id = shop_id;
        this.shop_logo = shop_logo;
        this.shop_name = shop_name;
        this.contribution_num = contribution_num;
    }

    /**
     * Converts the boolean to 1 or 0 and hands every other argument on unchanged.
     */
    public ShopConfirmGoodsBean(String co_id, String company_name, List<ShopCartItemBean.GoodsBean> goods, boolean goodsAllSelect, String shop_id, String shop_logo, String shop_name, String contribution_num) {
        this(co_id, company_name, goods, goodsAllSelect ? 1 : 0, shop_id, shop_logo, shop_name, contribution_num);
    }
}

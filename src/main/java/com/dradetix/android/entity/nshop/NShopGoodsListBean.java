/*
 * Holds one goods entry in a shop listing, such as the recommend list in ShopIndexBean. The
 * getters expose its values under display-oriented names, with only the purchase count given a
 * default.
 */
package com.dradetix.android.entity.nshop;

import android.text.TextUtils;

public class NShopGoodsListBean {
    private String goods_name;
    private String goods_id;
    private String promotion_price;
    private String pic_cover_mid;
    /**
     * Public, so callers read sales directly, as it has no getter.
     */
    public  String sales;
    private String market_price;

    private String purchase_num;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoodsCover(){
        return pic_cover_mid;
    }

    public String getGoodsTitle(){
        return goods_name;
    }

    /**
     * The price shown is the promotion price, not the market price.
     */
    public String getDisplayPrice(){
        return promotion_price;
    }

    /**
     * Returns the same value as getGoods_id.
     */
    public String getGoodsId(){
        return goods_id;
    }

    public String getPurchaseNum() {
        // A null or empty purchase_num becomes "0".
        return TextUtils.isEmpty(purchase_num) ? "0" : purchase_num;
    }

    public String getMarketPrice() {
        return market_price;
    }
}

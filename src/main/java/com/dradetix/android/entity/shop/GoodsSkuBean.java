/*
 * Holds a SKU's market price and image, which GoodsListBean reads for its display price and cover
 * fallback.
 */
package com.dradetix.android.entity.shop;

public class GoodsSkuBean {

    private String marketPrice;
    private String image;

    public String getImage() {
        return image;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

}

/*
 * Holds one goods entry of a shop list and chooses the price and cover image to show from its SKU
 * and image lists.
 */
package com.dradetix.android.entity.shop;

import java.util.List;

public class GoodsListBean {

    private String apiSalePrice;
    private String minSalePrice;

    private String goodsId;
    private String goodsCode;
    private String goodsTitle;
    private String goodsCategoryId;
    private String goodsCategoryName;
    private String goodsBrandId;
    private String goodsBrandName;
    private String goodsSkuId;

    private List<String> imgList;

    private List<GoodsSkuBean> skuList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    /**
     * Returns the first SKU's market price when any SKU exists, otherwise apiSalePrice. Prices are
     * kept as strings.
     */
    public String getDisplayPrice() {
        if (skuList != null && skuList.size() > 0)
            return skuList.get(0).getMarketPrice();
        else
            return apiSalePrice;
    }

    /**
     * Falls back from the first image, to the first SKU's image, and returns an empty string when
     * both lists are null or empty.
     */
    public String getGoodsCover() {
        if (imgList != null && imgList.size() > 0) {
            return imgList.get(0);
        } else if (skuList != null && skuList.size() > 0) {
            return skuList.get(0).getImage();
        } else {
            return "";
        }
    }
}

/*
 * Carries one shop cart line: goods and SKU identifiers, name and image, quantity, unit SKU price,
 * freight and a total price. It has no logic, and every value is set and read through plain
 * accessors. The total is stored as given and is not computed here from skuPrice, num or
 * totalFreight. Callers that change the quantity or price must therefore also update the total.
 */
package com.dradetix.android.entity.shop;

/**
 * 商品
 */
public class GoodsCartBean {

    /**
     * 总价
     */
    private double goodsPriceTotal;

    public double getGoodsPriceTotal() {
        return goodsPriceTotal;
    }

    /**
     * Overwrites the stored total. Nothing in this class keeps it in step with num, skuPrice or
     * totalFreight.
     */
    public void setGoodsPriceTotal(double goodsPriceTotal) {
        this.goodsPriceTotal = goodsPriceTotal;
    }

    private String goodsId;
    private double totalFreight;//运费
    private int num;//购买数量
    /**
     * Price of one unit of the chosen SKU, stored as a double.
     */
    private double skuPrice;//sku 金额
    private String goodsImage;
    private String goodsName;
    private String skuId;
    private String apiCode;
    private String skuName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}

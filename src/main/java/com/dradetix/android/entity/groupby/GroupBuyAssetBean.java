/*
 * Holds two group-buy asset values, an adoption voucher value and a per-product dividend price, as
 * raw text with plain accessors. Nothing is parsed here, so callers convert them and handle null
 * or malformed text.
 */
package com.dradetix.android.entity.groupby;

public class GroupBuyAssetBean {

    private String adoption_voucher_value;
    private String dividends_one_product_price;

    public String getAdoption_voucher_value() {
        return adoption_voucher_value;
    }

    public void setAdoption_voucher_value(String adoption_voucher_value) {
        this.adoption_voucher_value = adoption_voucher_value;
    }

    public String getDividends_one_product_price() {
        return dividends_one_product_price;
    }

    public void setDividends_one_product_price(String dividends_one_product_price) {
        this.dividends_one_product_price = dividends_one_product_price;
    }
}

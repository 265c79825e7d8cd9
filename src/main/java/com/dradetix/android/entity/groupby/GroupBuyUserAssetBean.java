/*
 * Holds a user's group-buy asset balances as raw text, each with a plain getter and setter: total
 * packages, product voucher, product pool, adoption voucher and seafood voucher. Nothing is parsed
 * or checked here. Any value may be null or non-numeric, so callers must convert before doing
 * arithmetic.
 */
package com.dradetix.android.entity.groupby;

public class GroupBuyUserAssetBean {

    private String total_packages;
    private String product_voucher;
    private String product_pool;
    private String adoption_voucher;
    private String seafood_voucher;

    public String getSeafood_voucher() {
        return seafood_voucher;
    }

    public void setSeafood_voucher(String seafood_voucher) {
        this.seafood_voucher = seafood_voucher;
    }

    public String getAdoption_voucher() {
        return adoption_voucher;
    }

    public void setAdoption_voucher(String adoption_voucher) {
        this.adoption_voucher = adoption_voucher;
    }

    public String getTotal_packages() {
        return total_packages;
    }

    public void setTotal_packages(String total_packages) {
        this.total_packages = total_packages;
    }

    public String getProduct_voucher() {
        return product_voucher;
    }

    public void setProduct_voucher(String product_voucher) {
        this.product_voucher = product_voucher;
    }

    public String getProduct_pool() {
        return product_pool;
    }

    public void setProduct_pool(String product_pool) {
        this.product_pool = product_pool;
    }
}

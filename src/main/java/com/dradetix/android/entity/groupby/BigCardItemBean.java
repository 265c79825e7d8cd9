/*
 * Describes one card goods item: goods id and name, a picture URL and three package counts. All
 * six values are strings that are set and returned unchanged. Package counts must be parsed by the
 * caller, and an unset value is null, not 0.
 */
package com.dradetix.android.entity.groupby;

public class BigCardItemBean {

    private String packages;
    private String pictureUrl;
    private String goods_name;
    private String goods_id;
    /**
     * Kept separately from packages and transfer_packages. No method here relates the three
     * counts.
     */
    private String totalPackages;
    private String transfer_packages;

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTotalPackages() {
        return totalPackages;
    }

    public void setTotalPackages(String totalPackages) {
        this.totalPackages = totalPackages;
    }

    public String getTransfer_packages() {
        return transfer_packages;
    }

    public void setTransfer_packages(String transfer_packages) {
        this.transfer_packages = transfer_packages;
    }
}

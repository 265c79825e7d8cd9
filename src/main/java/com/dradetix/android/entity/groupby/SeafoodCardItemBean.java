/*
 * Holds one goods entry of a selectable list: server fields such as id, name, voucher count and
 * price, plus selection state in chooseNumber and isChoose. The price is stored as a string but is
 * read back only as a double through getPrice.
 */
package com.dradetix.android.entity.groupby;

/*******************************************************************************
 * Description: 海鲜券卡布里列表item数据bean
 ******************************************************************************/

public class SeafoodCardItemBean{

    private int goods_id;
    private int seafood_voucher;
    private String goods_name;
    private String price;
    private int picture;
    private String pictureUrl;

    public double getPrice() {
        // An unparsable price such as "12a" prints the stack trace and yields 0. Only
        // NumberFormatException is caught, so a null price makes parseDouble throw
        // NullPointerException to the caller.
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Starts at 0, just as isChoose starts false, until a setter changes it.
     */
    private int chooseNumber;

    private boolean isChoose;



    public int getChooseNumber() {
        return chooseNumber;
    }

    public void setChooseNumber(int chooseNumber) {
        this.chooseNumber = chooseNumber;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSeafood_voucher() {
        return seafood_voucher;
    }

    public void setSeafood_voucher(int seafood_voucher) {
        this.seafood_voucher = seafood_voucher;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }


    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}

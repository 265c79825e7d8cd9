/*
 * Pairs a goods id with a chosen purchase count, both as ints. The constructor takes goods_id
 * first and chooseNumber second. Swapped arguments still compile because both are int.
 */
package com.dradetix.android.entity.groupby;

public class ChooseSeafoodCardItemBean {

    // 购买包数
    private int chooseNumber;

    public ChooseSeafoodCardItemBean(int goods_id, int chooseNumber) {
        this.goods_id = goods_id;
        this.chooseNumber = chooseNumber;
    }

    private int goods_id;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getChooseNumber() {
        return chooseNumber;
    }

    public void setChooseNumber(int chooseNumber) {
        this.chooseNumber = chooseNumber;
    }

}

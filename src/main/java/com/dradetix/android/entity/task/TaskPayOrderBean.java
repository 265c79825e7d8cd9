/*
 * Holds the payment summary for publishing a task: order code, price, order counts, principal and
 * reward totals, earnings figures and the chosen payment ID. All of them are strings, with no
 * parsing. ShopTaskListBean extends this class and parses the inherited number in
 * getRealRemainNumber, which returns 0 when number is null or non-numeric.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

public class TaskPayOrderBean implements Serializable {
    private String order_code;
    //发布单数
    private String number;
    private String good_price;
    //本金付款
    private String principal_all;
    //酬劳
    private String award_number;
    //酬劳付款
    private String award_all;
    //实际发布单数
    private String all_number;
    //赚钱单数
    private String earnes_number;
    //赚钱数量
    private String earnes_info;
    //支付id
    private String select_pay;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getPrincipal_all() {
        return principal_all;
    }

    public void setPrincipal_all(String principal_all) {
        this.principal_all = principal_all;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public String getAward_all() {
        return award_all;
    }

    public void setAward_all(String award_all) {
        this.award_all = award_all;
    }

    public String getAll_number() {
        return all_number;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public String getEarnes_number() {
        return earnes_number;
    }

    public void setEarnes_number(String earnes_number) {
        this.earnes_number = earnes_number;
    }

    public String getEarnes_info() {
        return earnes_info;
    }

    public void setEarnes_info(String earnes_info) {
        this.earnes_info = earnes_info;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }
}

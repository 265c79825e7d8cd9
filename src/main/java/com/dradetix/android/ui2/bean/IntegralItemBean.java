/*
 * Plain data holder for one record, with one getter and one setter per field and no logic. Every
 * field is a String and is null until set.
 */
package com.dradetix.android.ui2.bean;

public class IntegralItemBean {
    private String create_time;
    /**
     * The before, operated and after amounts are separate Strings, and nothing checks that they
     * agree. A caller doing math must parse them first, for example turning the text 10.5 into a
     * BigDecimal.
     */
    private String before_amount;
    private String operate_amount;
    private String after_amount;
    private String rmb_amount;
    /**
     * Integral_price here is a String, while IntegralInfoBean keeps its price as a BigDecimal.
     */
    private String integral_price;
    private String operate_name;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBefore_amount() {
        return before_amount;
    }

    public void setBefore_amount(String before_amount) {
        this.before_amount = before_amount;
    }

    public String getOperate_amount() {
        return operate_amount;
    }

    public void setOperate_amount(String operate_amount) {
        this.operate_amount = operate_amount;
    }

    public String getAfter_amount() {
        return after_amount;
    }

    public void setAfter_amount(String after_amount) {
        this.after_amount = after_amount;
    }

    public String getRmb_amount() {
        return rmb_amount;
    }

    public void setRmb_amount(String rmb_amount) {
        this.rmb_amount = rmb_amount;
    }

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }
}

/*
 * Plain data holder for one record: a name and a creation time as Strings and an amount as
 * BigDecimal, each with a getter and a setter and no logic.
 */
package com.dradetix.android.ui2.bean;

import java.math.BigDecimal;

public class NodeIncomeItemBean {

    private String operate_name;
    /**
     * BigDecimal keeps the exact decimal digits of the amount.
     */
    private BigDecimal operate_amount;
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public BigDecimal getOperate_amount() {
        return operate_amount;
    }

    public void setOperate_amount(BigDecimal operate_amount) {
        this.operate_amount = operate_amount;
    }

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }
}

/*
 * Plain data holder for three BigDecimal values, each with a getter and a setter and no logic.
 * Every value is null until set, so callers must check for null before doing arithmetic.
 */
package com.dradetix.android.ui2.bean;

import java.math.BigDecimal;

public class NodeInfoBean {

    private BigDecimal my_power;
    private BigDecimal total_income;
    private BigDecimal yesterday;

    public BigDecimal getMy_power() {
        return my_power;
    }

    public void setMy_power(BigDecimal my_power) {
        this.my_power = my_power;
    }

    public BigDecimal getTotal_income() {
        return total_income;
    }

    public void setTotal_income(BigDecimal total_income) {
        this.total_income = total_income;
    }

    public BigDecimal getYesterday() {
        return yesterday;
    }

    public void setYesterday(BigDecimal yesterday) {
        this.yesterday = yesterday;
    }
}

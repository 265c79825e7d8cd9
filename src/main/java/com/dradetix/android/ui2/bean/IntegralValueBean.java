/*
 * Plain data holder with a getter and a setter per field and no logic. The accessors are ordered
 * differently from the fields but map to them one to one.
 */
package com.dradetix.android.ui2.bean;

import java.math.BigDecimal;

public class IntegralValueBean {

    private String integral;
    /**
     * Prices are BigDecimal for exact decimal values, while integral and integral_price stay
     * Strings, so combining them needs parsing.
     */
    private BigDecimal quit_item_pricing;
    private BigDecimal actual_exchange_price;
    /**
     * Status is a BigDecimal rather than an int, so callers should compare it with compareTo or
     * intValue. BigDecimal equals also compares scale, so 1 and 1.0 would not be equal.
     */
    private BigDecimal status;
    private String id;
    private String estimated_end_time;
    private String integral_price;
    private String create_time;
    /**
     * Unlike the other fields, now_value is a primitive double: it can never be null and reads as
     * 0.0 until set.
     */
    private double now_value;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public BigDecimal getQuit_item_pricing() {
        return quit_item_pricing;
    }

    public void setQuit_item_pricing(BigDecimal quit_item_pricing) {
        this.quit_item_pricing = quit_item_pricing;
    }

    public BigDecimal getActual_exchange_price() {
        return actual_exchange_price;
    }

    public void setActual_exchange_price(BigDecimal actual_exchange_price) {
        this.actual_exchange_price = actual_exchange_price;
    }

    public BigDecimal getStatus() {
        return status;
    }

    public void setStatus(BigDecimal status) {
        this.status = status;
    }

    public String getEstimated_end_time() {
        return estimated_end_time;
    }

    public void setEstimated_end_time(String estimated_end_time) {
        this.estimated_end_time = estimated_end_time;
    }

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public double getNow_value() {
        return now_value;
    }

    public void setNow_value(double now_value) {
        this.now_value = now_value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

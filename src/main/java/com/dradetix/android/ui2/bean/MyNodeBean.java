/*
 * Plain data holder with one getter and one setter per field and no logic. Numeric values are
 * BigDecimal and the two release times are Strings, all null until set.
 */
package com.dradetix.android.ui2.bean;

import java.math.BigDecimal;

public class MyNodeBean {

    /**
     * node_id : 节点编号
     * calculating_power : 算力
     * node_quantity : 节点数量
     * release_start_time : 预计开始释放时间
     * release_end_time : 预计结束释放时间
     */

    private String node_id;
    /**
     * Amount and status have no entry in the key list above. Because status is a BigDecimal,
     * equals also compares scale, so compare it with compareTo.
     */
    private BigDecimal calculating_power;
    private BigDecimal amount;
    private BigDecimal status;
    private BigDecimal node_quantity;
    /**
     * Release start and end times are kept as raw Strings. Nothing here parses them or checks
     * their order, so a caller cannot assume the start comes before the end.
     */
    private String release_start_time;
    private String release_end_time;


    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public BigDecimal getCalculating_power() {
        return calculating_power;
    }

    public void setCalculating_power(BigDecimal calculating_power) {
        this.calculating_power = calculating_power;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getStatus() {
        return status;
    }

    public void setStatus(BigDecimal status) {
        this.status = status;
    }

    public BigDecimal getNode_quantity() {
        return node_quantity;
    }

    public void setNode_quantity(BigDecimal node_quantity) {
        this.node_quantity = node_quantity;
    }

    public String getRelease_start_time() {
        return release_start_time;
    }

    public void setRelease_start_time(String release_start_time) {
        this.release_start_time = release_start_time;
    }

    public String getRelease_end_time() {
        return release_end_time;
    }

    public void setRelease_end_time(String release_end_time) {
        this.release_end_time = release_end_time;
    }
}

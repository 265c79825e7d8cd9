/*
 * One trade record row: order id, symbol, an int trade type, remark, profit or loss, balance, and
 * open and close times. Only the two time strings have setters, so a caller can replace them in
 * place while the other fields keep the values they arrived with.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 交易记录
 */
public class RecordTradeItemBean implements Serializable {
    private String orderId;
    private String symbol;
    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int tradeType;
    private String remark;
    private String profitLoss;
    private String balance;
    private String createTime;
    private String closeTime;

    public String getOrderId() {
        return orderId;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getRemark() {
        return remark;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }
}

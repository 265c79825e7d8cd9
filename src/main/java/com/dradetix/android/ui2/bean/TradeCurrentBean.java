/*
 * Open position snapshot. The identity and trade terms (code id, symbol, trade type, volume,
 * contract size, open price, commission, interest, margin rate, leverage and percentage) are
 * read-only. The previous close, current ask and bid, and the USD rate have setters, so a caller
 * can update the quote fields and the attached RateBeanGo on an existing object without rebuilding
 * it.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 当前持仓
 */
public class TradeCurrentBean implements Serializable {
    private String codeId;
    private String symbol;
    //1：卖出
    private int tradeType;
    private String volume;
    private String contractSize;
    private String openPrice;
    private String preClose;
    private String currentAsk;
    private String currentBid;
    private String commission;
    private String interest;
    private String marginRate;
    private String leverage;
    private String percentage;
    /**
     * Nested rate object; it stays null until set, so readers should check it before using its
     * price.
     */
    private RateBeanGo usdRate;

    public String getCodeId() {
        return codeId;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTradeType() {
        // Compare with 1 for a sell. Any other value, including the int default 0 when absent, is
        // not the sell code.
        return tradeType;
    }

    public String getVolume() {
        return volume;
    }

    public String getContractSize() {
        return contractSize;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getCurrentAsk() {
        return currentAsk;
    }

    public void setCurrentAsk(String currentAsk) {
        this.currentAsk = currentAsk;
    }

    public String getCurrentBid() {
        return currentBid;
    }

    public void setCurrentBid(String currentBid) {
        this.currentBid = currentBid;
    }

    public String getCommission() {
        return commission;
    }

    public String getInterest() {
        return interest;
    }

    public String getMarginRate() {
        return marginRate;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getPercentage() {
        return percentage;
    }

    public RateBeanGo getUsdRate() {
        return usdRate;
    }

    public void setUsdRate(RateBeanGo usdRate) {
        this.usdRate = usdRate;
    }
}

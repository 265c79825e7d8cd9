package com.dradetix.android.constant;

/**
 * 支付相关换算。Amounts are kept in fen (分); the wallet ratio is the server's
 * "wallet:ratio" (积分与金额比例).
 */
public class PayConfig {

    private PayConfig() {
    }

    /**
     * 真实货币（分）转换为积分：金额乘以比例
     */
    public static double realCurrency2GameCurrency(double realCurrency, int walletRatio) {
        return realCurrency * walletRatio;
    }

    /**
     * 分转元
     */
    public static double realCurrencyFen2Yuan(double fen) {
        return fen / 100d;
    }

    /**
     * 元转分
     */
    public static long realCurrencyYuan2Fen(double yuan) {
        return Math.round(yuan * 100d);
    }
}

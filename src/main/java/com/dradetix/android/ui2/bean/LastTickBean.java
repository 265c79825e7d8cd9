/*
 * Read-only holder for one pushed quote: the instrument code, a1, b1, ask, bid and previous close,
 * all kept as strings. No field is assigned inside the class, so unset ones read as null, and
 * callers must parse the numbers themselves.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 行情推送的最新报价
 */
public class LastTickBean implements Serializable {
    private String code;
    private String a1;
    private String b1;
    private String ask;
    private String bid;
    private String preclose;

    public String getCode() {
        return code;
    }

    public String getA1() {
        return a1;
    }

    public String getB1() {
        return b1;
    }

    public String getAsk() {
        return ask;
    }

    public String getBid() {
        return bid;
    }

    public String getPreclose() {
        return preclose;
    }
}

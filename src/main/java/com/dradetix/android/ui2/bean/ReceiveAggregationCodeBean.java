/*
 * Holds only the URL of an aggregated receiving code; it is read-only and null if absent.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 聚合收款码
 */
public class ReceiveAggregationCodeBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}

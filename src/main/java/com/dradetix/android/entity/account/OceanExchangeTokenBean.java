/*
 * Read-only pair of sns and shop token strings; with no setters or constructor, only reflection,
 * such as a JSON parser, can fill them.
 */
package com.dradetix.android.entity.account;

public class OceanExchangeTokenBean {

    private String sns_token;
    private String shop_token;

    public String getSns_token() {
        return sns_token;
    }

    public String getShop_token() {
        return shop_token;
    }
}

/*
 * Holds one currency balance entry, read by Gson, with the amounts kept as strings.
 */
package com.dradetix.android.entity.im;

import com.google.gson.annotations.SerializedName;

public class CurrencyBalanceBean {

    public String balance;
    public String blocked_balance;
    public String currency_name;
    public String currency;
    public int digits;
    public String id;
    /**
     * Gson fills this field from the JSON key "total_price", not from "cny_balance".
     */
    @SerializedName("total_price")
    private String cny_balance;

    public String year_rate;

    private int is_add;
    private int is_open;
    private String price;

    public String icon;
}

/*
 * One chart point: date comes from the create_time key and num from today_ntegral_price when Gson
 * parses it.
 */
package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

public class ChartBean {

    @SerializedName("create_time")
    public String date;
    @SerializedName("today_ntegral_price")
    public float num;

}

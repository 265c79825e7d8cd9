/*
 * Holds an int logo and a String symbol in public fields, both set together by the constructor.
 */
package com.dradetix.android.ui2.bean;

public class RateLogoBean {
    public RateLogoBean(int logo,String symbol){
        this.logo = logo;
        this.symbol = symbol;
    }
    public int logo = 0;
    public String symbol = "";
}

/*
 * Holds the WeChat Pay request fields returned for a gift purchase, all exposed read-only as
 * Strings, including the timestamp.
 */
package com.dradetix.android.entity.gift;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 购买礼物的微信支付参数
 */
public class GiftWechatPayBean implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, which is a reserved word in Java, so Gson's SerializedName maps it
     * onto packageX. The field can be renamed, but the annotation value must stay.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

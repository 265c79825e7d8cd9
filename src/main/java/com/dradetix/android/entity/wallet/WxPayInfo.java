/*
 * WeChat Pay parameters for starting a payment: app id, partner id, prepay id, package value,
 * nonce, timestamp and signature, all strings with getters only. The package value is held in
 * packagestr, the timestamp stays text, and none of the values is built or signed here.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WxPayInfo implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagestr;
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

    public String getPackagestr() {
        return packagestr;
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

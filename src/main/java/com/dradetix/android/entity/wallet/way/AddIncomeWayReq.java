/*
 * Request fields for adding a payout method, set directly as public fields with no accessors or
 * checks; type is an int that reads 0 when left unset.
 */
package com.dradetix.android.entity.wallet.way;

import java.io.Serializable;

/**
 * 添加收款方式的请求参数
 */
public class AddIncomeWayReq implements Serializable {
    //0微信 1支付宝 2银行卡
    public int type;
    public String realName;
    public String account;
    //收款码本地图片路径
    public String image;
    public String password;
    public String bank_id;
    //开户行地址
    public String bankadd;
}

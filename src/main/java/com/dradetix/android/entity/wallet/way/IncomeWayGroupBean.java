/*
 * Payout methods grouped by kind into public wechat, alipay and bank lists, each possibly null.
 */
package com.dradetix.android.entity.wallet.way;

import java.io.Serializable;
import java.util.List;

/**
 * 按类型分组的收款方式
 */
public class IncomeWayGroupBean implements Serializable {
    public List<IncomeWayListBean> wechat;
    public List<IncomeWayListBean> alipay;
    public List<IncomeWayListBean> bank;
}

/*
 * Pairs a running total of received tips, kept as a string, with a list of individual tip records.
 */
package com.dradetix.android.entity.notification;

import java.io.Serializable;
import java.util.List;

/**
 * 打赏记录：累计与列表
 */
public class RewardedRecordBean implements Serializable {
    private String num;
    private List<NotificationRewardedBean> data;

    public String getNum() {
        return num;
    }

    public List<NotificationRewardedBean> getData() {
        return data;
    }
}

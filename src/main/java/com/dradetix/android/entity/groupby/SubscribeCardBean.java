/*
 * Pairs a num string with a list of subscribe-card record items. Both have no setters and may be
 * null.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;
import java.util.List;

/**
 * 认购卡
 */
public class SubscribeCardBean implements Serializable {
    private String num;
    private List<SubscribeCardItemBean> list;

    public String getNum() {
        return num;
    }

    public List<SubscribeCardItemBean> getList() {
        return list;
    }
}

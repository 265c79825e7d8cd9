/*
 * Bundles a list of red-packet task rewards with one int status; both are fixed by the constructor
 * and only read afterwards, and the list is stored as given, not copied.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

/**
 * 一次推送的全部红包任务及其状态
 */
public class AllRedPacketTaskWrapperBean implements Serializable {
    private List<RedPacketTaskBean> list;
    private int status;

    public AllRedPacketTaskWrapperBean(List<RedPacketTaskBean> list, int status) {
        this.list = list;
        this.status = status;
    }

    public List<RedPacketTaskBean> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }
}

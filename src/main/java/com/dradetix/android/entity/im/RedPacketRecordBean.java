/*
 * Holds a red packet record summary: a total packet count, a best hand count and the list of
 * record rows.
 */
package com.dradetix.android.entity.im;

import java.util.List;

public class RedPacketRecordBean {
    private int total_red_packet_count;
    private int total_best_hand_count;
    private List<RedPacketRecordListBean> data;

    public int getTotal_red_packet_count() {
        return total_red_packet_count;
    }

    public void setTotal_red_packet_count(int total_red_packet_count) {
        this.total_red_packet_count = total_red_packet_count;
    }

    public int getTotal_best_hand_count() {
        return total_best_hand_count;
    }

    public void setTotal_best_hand_count(int total_best_hand_count) {
        this.total_best_hand_count = total_best_hand_count;
    }

    /**
     * The list of record rows is returned as stored and may be null if it was never set.
     */
    public List<RedPacketRecordListBean> getData() {
        return data;
    }

    public void setData(List<RedPacketRecordListBean> data) {
        this.data = data;
    }
}

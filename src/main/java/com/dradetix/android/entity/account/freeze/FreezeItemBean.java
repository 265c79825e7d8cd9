/*
 * Holds one entry of a frozen-wallet list: ids, creation time, counts, receiving flag, name and
 * payment choice, all as strings, plus a list of receiving users. Unlike FreezeDetailBean it has
 * no numeric helpers. Callers must parse all_number, number and remain_number themselves and
 * handle null or non-numeric text.
 */
package com.dradetix.android.entity.account.freeze;

import java.util.List;

public class FreezeItemBean {

    private String id;
    private String create_time;
    private String all_number;
    private String order_id;
    private String number;
    /**
     * Kept as raw text. No method here interprets its value, so any flag check happens in the
     * caller.
     */
    private String is_receiving;
    private String remain_number;
    private String name;
    private String select_pay;

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    /**
     * Typed with this class's own nested ReceivingDataBean, not
     * FreezeDetailBean.ReceivingDataBean. The two share field names but are unrelated types, so a
     * list from one cannot be passed where the other is expected.
     */
    private List<ReceivingDataBean> receiving_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAll_number() {
        return all_number;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_receiving() {
        return is_receiving;
    }

    public void setIs_receiving(String is_receiving) {
        this.is_receiving = is_receiving;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemain_number() {
        return remain_number;
    }

    public void setRemain_number(String remain_number) {
        this.remain_number = remain_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ReceivingDataBean> getReceiving_data() {
        return receiving_data;
    }

    public void setReceiving_data(List<ReceivingDataBean> receiving_data) {
        this.receiving_data = receiving_data;
    }

    /**
     * One receiving user's id, creation time, count and avatar, each stored as text. No getter
     * validates or parses them.
     */
    public static class ReceivingDataBean {

        private String user_id;
        private String create_time;
        private String user_num;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

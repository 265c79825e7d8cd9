/*
 * Holds the state of a red packet sent in a chat, including its id, title, total count, count
 * received, currency, amount and list of receivers. It also records who sent it, when it was
 * created and whether it has been received. It is built from a Hyphenate message by parsing a JSON
 * attribute with Gson. The class is Serializable, so its object fields are serialized along with
 * it.
 */
package com.dradetix.android.entity.im;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.io.Serializable;
import java.util.List;

public class RedPacketBean implements Serializable {
    private String hb_id;
    private String hb_title;
    private int hb_num;
    private int recv_num;
    private String hb_currency;
    private double hb_money;
    private List<RedPacketRecvBean> user_info;
    private String message;
    private String get_sum_time;
    private long user_id;
    private String user_avatar;
    private String user_name;
    /**
     * This is a boxed Long and may be null after parsing. Unboxing the value from getCreated_at()
     * without a null check throws.
     */
    private Long created_at;
    private boolean is_recv;

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public void setHb_title(String hb_title) {
        this.hb_title = hb_title;
    }

    public void setHb_num(int hb_num) {
        this.hb_num = hb_num;
    }

    public void setRecv_num(int recv_num) {
        this.recv_num = recv_num;
    }

    public void setHb_currency(String hb_currency) {
        this.hb_currency = hb_currency;
    }

    public void setHb_money(double hb_money) {
        this.hb_money = hb_money;
    }

    public void setUser_info(List<RedPacketRecvBean> user_info) {
        this.user_info = user_info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGet_sum_time(String get_sum_time) {
        this.get_sum_time = get_sum_time;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public void setIs_recv(boolean is_recv) {
        this.is_recv = is_recv;
    }

    public String getHb_id() {
        return hb_id;
    }

    public String getHb_title() {
        return hb_title;
    }

    public int getHb_num() {
        return hb_num;
    }

    public int getRecv_num() {
        return recv_num;
    }

    public String getHb_currency() {
        return hb_currency;
    }

    public double getHb_money() {
        return hb_money;
    }

    public List<RedPacketRecvBean> getUser_info() {
        return user_info;
    }

    public String getMessage() {
        return message;
    }

    public String getGet_sum_time() {
        return get_sum_time;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public boolean isIs_recv() {
        return is_recv;
    }

    /**
     * Reads the "ts_red_packet_info" string attribute and maps its JSON keys onto the fields by
     * name. It returns null when Hyphenate throws because the attribute cannot be read, and also
     * when the attribute holds null JSON, so callers must check for null. Fields whose keys are
     * missing keep their defaults: 0, false or null.
     */
    public static RedPacketBean fromMessage(EMMessage message) {
        try {
            return new Gson().fromJson(message.getStringAttribute("ts_red_packet_info"), RedPacketBean.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
            return null;
        }
    }

}

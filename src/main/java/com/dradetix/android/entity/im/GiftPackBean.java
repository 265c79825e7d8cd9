/*
 * Describes a gift pack carried in a chat message and parsed from that message's JSON attribute.
 * An optional attached detail bean takes precedence for the status. The setter writes the status
 * to both places so the two stay in step.
 */
package com.dradetix.android.entity.im;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.io.Serializable;

public class GiftPackBean implements Serializable {

    /**
     * Values for the status field, matching the status codes returned by the server interface.
     */
    public interface GiftPackType {
        int UN_GET = 0;//对应接口状态0：未领取
        int ALREADY_GET = 1;//对应接口状态1：已领取
        int RETURN = 2;//对应接口状态2：退回
        int HE_RETURN = 3;//对应接口状态3：他退回
    }

    private String title;
    private String id;
    private String to_user_name;
    private String to_user_id;
    private String from_user_name;
    private int status;//0：未领取；1：已领取；2：退回；3：他退回
    private String num;

    private GiftPackDetailBean giftPackDetailBean;

    /**
     * Returns null when Hyphenate throws because the "ts_message_info" attribute cannot be read.
     * Callers must check for null before use. An attribute that holds null JSON also gives null,
     * since Gson returns null for null input.
     */
    public static GiftPackBean fromMessage(EMMessage message) {
        try {
            return new Gson().fromJson(message.getStringAttribute("ts_message_info"), GiftPackBean.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public GiftPackDetailBean getGiftPackDetailBean() {
        return giftPackDetailBean;
    }

    public void setGiftPackDetailBean(GiftPackDetailBean giftPackDetailBean) {
        this.giftPackDetailBean = giftPackDetailBean;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prefers the status inside the detail bean's info. The status field of this class is used
     * only when there is no detail bean or it has no info.
     */
    public int getStatus() {
        if (giftPackDetailBean != null && giftPackDetailBean.getInfo() != null) {
            return giftPackDetailBean.getInfo().getStatus();
        } else {
            return status;
        }
    }

    /**
     * Updates the detail info as well, because getStatus() would otherwise keep returning the old
     * detail status.
     */
    public void setStatus(int status) {
        this.status = status;
        if (giftPackDetailBean != null && giftPackDetailBean.getInfo() != null) {
            giftPackDetailBean.getInfo().setStatus(status);
        }
    }
}

/*
 * Holds one task's detail record as string fields plus two lists of TaskImgBean entries, with a
 * getter and setter for each field. Nothing here parses, checks or converts values, so prices and
 * counts stay text and every field is null until it is set. Being Serializable lets the whole
 * record travel as one object, but that works only if the list instances and their elements can
 * also be serialized. getTaskPayOrderBean is the one method with logic: it builds a new
 * TaskPayOrderBean from a fixed subset of the fields.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

public class TaskUpdateDetailsForGoodsBean implements Serializable {

    /**
     * Every scalar field is a String, including ones used as amounts or counts such as good_price
     * and number, so callers doing arithmetic must parse them and handle null or non-numeric text
     * themselves.
     */
    private String id;
    private String user_id;
    private String user_shop_id;
    private String title;
    private String link;
    private String good_price;
    private String award_number;
    private String user_award_number;
    private String referrer_award_number;
    private String number;
    private String remain_number;
    private String description;
    private String platform_type;
    private String task_type;
    private String order_code;
    private String pay_status;
    private String all_number;
    private String trade_no;
    private String pay_type;
    private String status;
    /**
     * Flags such as is_delet, is_recommend, is_accomplish and is_cancel are Strings rather than
     * booleans, and this class gives no mapping from their text to true or false.
     */
    private String is_delet;
    private String is_recommend;
    private String manage_status;
    private String manage_info;
    private String earnes_number;
    private String select_pay;
    private String accomplish_num;
    private String is_accomplish;
    private String is_cancel;
    /**
     * created_at and create_time are separate fields, as are updated_at and update_time; setting
     * one never updates its partner, so code must read whichever one was filled.
     */
    private String created_at;
    private String updated_at;
    private String update_time;
    private String create_time;
    private String earnes_info;
    private String principal_all;
    private String award_all;
    /**
     * img and video share the element type TaskImgBean; each stays null until its setter runs, so
     * callers must check for null as well as for an empty list.
     */
    private List<TaskImgBean> img;
    private List<TaskImgBean> video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_shop_id() {
        return user_shop_id;
    }

    public void setUser_shop_id(String user_shop_id) {
        this.user_shop_id = user_shop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public String getReferrer_award_number() {
        return referrer_award_number;
    }

    public void setReferrer_award_number(String referrer_award_number) {
        this.referrer_award_number = referrer_award_number;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getAll_number() {
        return all_number;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_delet() {
        return is_delet;
    }

    public void setIs_delet(String is_delet) {
        this.is_delet = is_delet;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getManage_status() {
        return manage_status;
    }

    public void setManage_status(String manage_status) {
        this.manage_status = manage_status;
    }

    public String getManage_info() {
        return manage_info;
    }

    public void setManage_info(String manage_info) {
        this.manage_info = manage_info;
    }

    public String getEarnes_number() {
        return earnes_number;
    }

    public void setEarnes_number(String earnes_number) {
        this.earnes_number = earnes_number;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    public String getAccomplish_num() {
        return accomplish_num;
    }

    public void setAccomplish_num(String accomplish_num) {
        this.accomplish_num = accomplish_num;
    }

    public String getIs_accomplish() {
        return is_accomplish;
    }

    public void setIs_accomplish(String is_accomplish) {
        this.is_accomplish = is_accomplish;
    }

    public String getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrincipal_all() {
        return principal_all;
    }

    public void setPrincipal_all(String principal_all) {
        this.principal_all = principal_all;
    }

    public String getAward_all() {
        return award_all;
    }

    public void setAward_all(String award_all) {
        this.award_all = award_all;
    }

    public String getEarnes_info() {
        return earnes_info;
    }

    public void setEarnes_info(String earnes_info) {
        this.earnes_info = earnes_info;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean; getVideo and both list setters likewise share the caller's list instead of
     * copying it.
     */
    public List<TaskImgBean> getImg() {
        return img;
    }

    public void setImg(List<TaskImgBean> img) {
        this.img = img;
    }

    public List<TaskImgBean> getVideo() {
        return video;
    }

    public void setVideo(List<TaskImgBean> video) {
        this.video = video;
    }

    /**
     * Builds a fresh TaskPayOrderBean on each call by copying ten fields: order_code, number,
     * good_price, principal_all, award_number, award_all, all_number, earnes_number, earnes_info
     * and select_pay. Fields such as id, title, status and the img and video lists are not passed
     * on. The strings are shared rather than cloned, but because String is immutable, later setter
     * calls on this bean leave an already returned TaskPayOrderBean unchanged.
     */
    public TaskPayOrderBean getTaskPayOrderBean(){
        TaskPayOrderBean taskPayOrderBean = new TaskPayOrderBean();
        // Values are copied as they are, including null, so a field that was never set here also
        // arrives as null in the pay order.
        taskPayOrderBean.setOrder_code(this.order_code);
        taskPayOrderBean.setNumber(this.number);
        taskPayOrderBean.setGood_price(this.good_price);
        taskPayOrderBean.setPrincipal_all(this.principal_all);
        taskPayOrderBean.setAward_number(this.award_number);
        taskPayOrderBean.setAward_all(this.award_all);
        taskPayOrderBean.setAll_number(this.all_number);
        taskPayOrderBean.setEarnes_number(this.earnes_number);
        taskPayOrderBean.setEarnes_info(this.earnes_info);
        taskPayOrderBean.setSelect_pay(this.select_pay);

        return taskPayOrderBean;
    }
}

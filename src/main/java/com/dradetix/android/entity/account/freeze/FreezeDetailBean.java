/*
 * Carries the full detail of one frozen record: shop, goods and task fields, counts and prices
 * kept as strings, and a list of receiving entries. Only award_number has a numeric helper. Every
 * other count is returned as raw text for the caller to parse. The nested ReceivingDataBean holds
 * one receiving user's id, time, count and avatar.
 */
package com.dradetix.android.entity.account.freeze;

import java.util.List;

public class FreezeDetailBean {

    /**
     * All fields are strings, including counts and prices, so a field that is never set stays
     * null, not 0.
     */
    private String id;
    private String user_shop_id;
    private String name;
    private String is_receiving;
    private String select_pay;
    private String number;
    private String remain_number;
    private String task_type;
    private String create_time;
    /**
     * Separate from award_number. getAward_numberDouble reads only award_number, never this field.
     */
    private String user_award_number;
    private String title;
    private String good_price;
    private String img;
    private String shop_name;
    private String award_number;
    private String description;
    private String all_number;
    private String earnes_number;
    //拿货总件数
    private String quantity_num;
    private String freeze_number;

    /**
     * The element type is this class's own nested ReceivingDataBean. It is a separate type from
     * FreezeItemBean.ReceivingDataBean even though both have the same four fields, so a list of
     * one cannot be assigned to the other.
     */
    private List<ReceivingDataBean> receiving_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    /**
     * Returns the raw text, which may be null or non-numeric. Use getAward_numberDouble when a
     * number is needed.
     */
    public String getAward_number() {
        return award_number;
    }

    /**
     * Parses award_number for arithmetic and falls back to 0 on bad input. "12.5" gives 12.5. null
     * makes parseDouble throw NullPointerException and gives 0. "abc" gives 0. A returned 0
     * therefore cannot tell a real zero from a missing or malformed value.
     */
    public double getAward_numberDouble() {
        double award_numberDouble = 0;
        // 防止格式错误抛出异常，导致崩溃
        try {
            award_numberDouble = Double.parseDouble(award_number);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }

        return award_numberDouble;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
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

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public String getAll_number() {
        return all_number;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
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

    public String getQuantity_num() {
        return quantity_num;
    }

    public void setQuantity_num(String quantity_num) {
        this.quantity_num = quantity_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIs_receiving() {
        return is_receiving;
    }

    public void setIs_receiving(String is_receiving) {
        this.is_receiving = is_receiving;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getFreeze_number() {
        return freeze_number;
    }

    public void setFreeze_number(String freeze_number) {
        this.freeze_number = freeze_number;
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
     * One receiving entry inside receiving_data. Every value, including user_num, is kept as text
     * with no parsing.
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

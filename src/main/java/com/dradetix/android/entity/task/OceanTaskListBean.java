/*
 * Holds one entry of a task list, with some counts stored as ints and real_count stored as a
 * string. getReal_count parses that string with a fallback of 0. getRealRemainNumber subtracts it
 * from number, so the remaining count is computed here rather than read from remain_number.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 数据描述:商家服务中心 > 发布无忧任务 > 任务列表
 */
public class OceanTaskListBean implements Serializable {

    private String id;
    private String title;
    private int number;
    private int remain_number;
    private String award_number;
    private String description;
    private String create_time;
    private String user_award_number;
    private String user_shop;
    private String img;
    private String type_name;

    private String good_price;
    private String real_count;

    /**
     * 接单数
     */
    public int getReal_count() {
        try {
            // Any exception, including the NumberFormatException from a null or non-numeric value,
            // gives 0 instead of propagating.
            return Integer.parseInt(real_count);
        }catch (Exception e){
            return 0;
        }
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    /**
     * 剩余单数 = 发布单数 - 接单数
     */
    public int getRealRemainNumber(){
        try {
            // For number 10 and real_count "3" this gives 7; with real_count missing it gives the
            // full 10. The result goes negative if real_count is larger than number.
            return getNumber() - getReal_count();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public int getRemain_number() {
        return remain_number;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getDescription() {
        return description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_shop() {
        return user_shop;
    }

    public String getImg() {
        return img;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * The getter says goods while the field is good_price; both refer to the same value.
     */
    public String getGoods_price() {
        return good_price;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}

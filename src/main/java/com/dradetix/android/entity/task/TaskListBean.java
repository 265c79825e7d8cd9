/*
 * Holds one task summary for a list, built either empty or by copying a TaskDetailsForGoodsBean.
 * The copy constructor takes the counts already parsed to int, the first image's reference and the
 * task type. It does not copy real_count or user_shop, which stay null. With real_count null,
 * getReal_count returns 0 and getRealRemainNumber equals number.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 数据描述:我的收藏
 */

public class TaskListBean implements Serializable {

    /**
     * 发布单数
     */
    private int number;
    /**
     * 剩余单数
     */
    private int remain_number;
    /**
     * 接单数
     */
    private String real_count;

    private String id;
    private String title;
    private String award_number;//付款金额
    private String user_award_number;//酬劳
    private String description;
    private String create_time;
    private String user_shop;
    private String img;
    private String type_name;
    private String good_price;

    public TaskListBean() {
    }

    public TaskListBean(TaskDetailsForGoodsBean taskDetail) {
        id = taskDetail.getId();
        title = taskDetail.getTitle();
        // The detail's getNumber and getRemain_number have already turned null or non-numeric
        // strings into 0, so these int fields always receive a number.
        number = taskDetail.getNumber();
        remain_number = taskDetail.getRemain_number();
        award_number = taskDetail.getAward_number();
        user_award_number = taskDetail.getUser_award_number();
        description = taskDetail.getDescription();
        create_time = taskDetail.getCreate_time();
        // A null or empty image list leaves img null rather than throwing; otherwise only the
        // first entry's img string is kept.
        if (taskDetail.getImg() != null && taskDetail.getImg().size() > 0) {
            img = taskDetail.getImg().get(0).getImg();
        }
        // type_name receives the detail's task_type value, because the detail bean has no
        // type_name field.
        type_name = taskDetail.getTask_type();
        good_price = taskDetail.getGood_price();
    }

    /**
     * 接单数
     */
    public int getReal_count() {
        try {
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
            // For a copy of a detail with number "8", real_count was not copied, so this returns
            // 8; after setReal_count("3") it would return 5.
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

    public String getGoods_price() {
        return good_price;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}

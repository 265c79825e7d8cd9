/*
 * Holds a ranking page: the current user's rank, name, masked phone number, avatar and predicted
 * award for the week, plus the ranked entries in list. Every value is kept as the String received
 * and none is parsed here.
 */
package com.dradetix.android.entity.reward;

import java.util.List;

public class RankBean {

    /**
     * Kept as text, so it must be parsed before ranks are compared as numbers.
     */
    private String my_rank;
    private String name;
    private String phone_mask;
    private String avatar;
    /**
     * 本周预计奖金
     */
    private String predict_award_num;

    /**
     * 排名列表
     */
    private List<RankItemBean> list;

    public String getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(String my_rank) {
        this.my_rank = my_rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_mask() {
        return phone_mask;
    }

    public void setPhone_mask(String phone_mask) {
        this.phone_mask = phone_mask;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPredict_award_num() {
        return predict_award_num;
    }

    public void setPredict_award_num(String predict_award_num) {
        this.predict_award_num = predict_award_num;
    }

    /**
     * Returns the stored list itself, which is null until it is set.
     */
    public List<RankItemBean> getList() {
        return list;
    }

    public void setList(List<RankItemBean> list) {
        this.list = list;
    }
}

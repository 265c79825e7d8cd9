/*
 * One rewarded task with its id, title, award amount and two count strings, number and finish_num.
 * ad_mark flags a special kind of task, with one value noted below, and every field is a read-only
 * string.
 */
package com.dradetix.android.entity.reward;

import java.io.Serializable;

/**
 * 任务奖励
 */
public class TaskRewardItemBean implements Serializable {
    private String id;
    private String title;
    private String award_number;
    private String number;
    private String finish_num;
    //motivate_video：激励视频
    private String ad_mark;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getNumber() {
        return number;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public String getAd_mark() {
        return ad_mark;
    }
}

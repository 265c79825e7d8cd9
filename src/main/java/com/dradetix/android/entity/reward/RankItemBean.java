/*
 * One row of the task leaderboard: avatar, name, predicted award and two rank values. All are
 * server strings with no setters, so sorting or comparing ranks as numbers needs parsing first.
 */
package com.dradetix.android.entity.reward;

import java.io.Serializable;

/**
 * 任务排行
 */
public class RankItemBean implements Serializable {
    private String avatar;
    private String name;
    private String predict_award_num;
    private String task_rank;
    private String direct_rank;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPredict_award_num() {
        return predict_award_num;
    }

    public String getTask_rank() {
        return task_rank;
    }

    public String getDirect_rank() {
        return direct_rank;
    }
}

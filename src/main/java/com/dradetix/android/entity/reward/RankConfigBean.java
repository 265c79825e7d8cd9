/*
 * Holds the settings for two ranking pools, direct referral and task count, each with a pool ratio
 * and a settlement period. All four are kept as Strings, with no parsing or range checks.
 */
package com.dradetix.android.entity.reward;

public class RankConfigBean {

    /**
     * 直推奖奖池比例
     */
    private String direct_rank_pond;
    /**
     * 任务数奖池比例
     */
    private String task_rank_pond;
    /**
     * 直推奖结算周期
     */
    private String direct_end_time;
    /**
     * 任务数奖结算周期
     */
    private String task_end_time;

    /**
     * None of the fields has a default, so each getter returns null until its setter has run.
     */
    public String getDirect_rank_pond() {
        return direct_rank_pond;
    }

    public void setDirect_rank_pond(String direct_rank_pond) {
        this.direct_rank_pond = direct_rank_pond;
    }

    public String getTask_rank_pond() {
        return task_rank_pond;
    }

    public void setTask_rank_pond(String task_rank_pond) {
        this.task_rank_pond = task_rank_pond;
    }

    public String getDirect_end_time() {
        return direct_end_time;
    }

    public void setDirect_end_time(String direct_end_time) {
        this.direct_end_time = direct_end_time;
    }

    public String getTask_end_time() {
        return task_end_time;
    }

    public void setTask_end_time(String task_end_time) {
        this.task_end_time = task_end_time;
    }
}

/*
 * Pairs the collected tasks with a second list of recommended tasks, both of TaskListBean; either
 * list is null until set, and each setter stores the passed list itself.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的任务及推荐任务
 */
public class CollectTaskBean implements Serializable {
    private List<TaskListBean> list;
    private List<TaskListBean> recommend_list;

    public List<TaskListBean> getList() {
        return list;
    }

    public void setList(List<TaskListBean> list) {
        this.list = list;
    }

    public List<TaskListBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<TaskListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }
}

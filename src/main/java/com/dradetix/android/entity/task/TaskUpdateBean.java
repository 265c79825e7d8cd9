/*
 * Holds the total and completed order counts for a task status update as ints, readable through
 * getters only.
 */
package com.dradetix.android.entity.task;

/**
 * 数据描述: 更新任务状态
 */
public class TaskUpdateBean {

    /**
     * all_number : 总单数
     * accomplish_number : 完成单数
     */

    private int all_number;
    private int accomplish_number;

    public int getAll_number() {
        return all_number;
    }

    public int getAccomplish_number() {
        return accomplish_number;
    }
}

/*
 * Holds the service charge for publishing a task as one string amount.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 发布任务的服务费
 */
public class TaskChargeBean implements Serializable {
    private String award_number;

    public String getAward_number() {
        return award_number;
    }
}

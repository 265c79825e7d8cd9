package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 任务类型
 */
public class TaskTypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

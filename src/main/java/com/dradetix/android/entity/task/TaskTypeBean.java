/*
 * Task type option with string id and name, getters only; toString returns the bare name, so a
 * null name gives null.
 */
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

    /**
     * 底部选择框（BottomActionDialog）按 toString 显示选项
     */
    @Override
    public String toString() {
        return name;
    }
}

/*
 * Category of the user's own tasks as a name and value pair, both strings, getters only.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 我的任务分类
 */
public class TaskUserTypeBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

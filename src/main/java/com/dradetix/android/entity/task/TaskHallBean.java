/*
 * Holds the two filter lists for the task hall, platforms and task types. Their plain getters and
 * setters keep each list reference as given.
 */
package com.dradetix.android.entity.task;

import java.util.List;

public class TaskHallBean {

    private List<ShopPlatformBean> platform_data;
    private List<TaskTypeBean> type_data;

    public List<ShopPlatformBean> getPlatform_data() {
        return platform_data;
    }

    public void setPlatform_data(List<ShopPlatformBean> platform_data) {
        this.platform_data = platform_data;
    }

    public List<TaskTypeBean> getType_data() {
        return type_data;
    }

    public void setType_data(List<TaskTypeBean> type_data) {
        this.type_data = type_data;
    }
}

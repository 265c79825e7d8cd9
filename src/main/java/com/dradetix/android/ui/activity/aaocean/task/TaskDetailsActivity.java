/*
 * Has no screen of its own: start only passes the task id to the activity in the task package.
 */
package com.dradetix.android.ui.activity.aaocean.task;

/**
 * 转发到 task 包下的 TaskDetailsActivity
 */
public class TaskDetailsActivity {
    public static void start(String taskId) {
        com.dradetix.android.ui.activity.task.TaskDetailsActivity.start(taskId);
    }
}

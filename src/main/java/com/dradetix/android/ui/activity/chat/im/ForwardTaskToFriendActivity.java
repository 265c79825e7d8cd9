/*
 * Forwards a task to a friend. start stores the TaskListBean under the "task" extra, and
 * getForwardData reads it back for the base class's dialog and send.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.baseproject.base.AppManager;

/**
 * describe：选择好友转发任务
 */
public class ForwardTaskToFriendActivity extends ForwardDataToFriendActivity<TaskListBean> {

    public static void start(TaskListBean taskListBean) {
        // Launches from AppManager's top activity; if there is none, nothing starts.
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ForwardTaskToFriendActivity.class);
            intent.putExtra("task", taskListBean);
            activity.startActivity(intent);
        }
    }


    @Override
    protected TaskListBean getForwardData() {
        // The key must match the one used in start, or this returns null.
        return (TaskListBean) getIntent().getSerializableExtra("task");
    }


}

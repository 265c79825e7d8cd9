/*
 * Shows one TaskContainerFragment inside the shared fragment-container layout, with the base class
 * title bar turned off.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 任务大厅：装载 TaskContainerFragment（自带标题栏，可切换用户 / 商家）
 */
public class TaskRoomActivity extends TitleBarActivity {

    private static final String FRAGMENT_TAG_TASK_ROOM = "task_room";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The tag check stops a second fragment being stacked on top when the activity is
        // recreated and the fragment manager has already restored the first one.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TASK_ROOM) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, new TaskContainerFragment(), FRAGMENT_TAG_TASK_ROOM)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }
}

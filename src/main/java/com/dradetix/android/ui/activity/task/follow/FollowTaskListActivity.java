/*
 * Shows the followed-task list in a FollowTaskListFragment under a fixed title, with a tip view
 * above it that the fragment toggles through notifyEmpty. The activity only adds the fragment and
 * holds the tip; the list itself decides when the tip is shown.
 */
package com.dradetix.android.ui.activity.task.follow;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.task.follow.FollowTaskListFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 我的关注（收藏的任务）。没有收藏时列表显示推荐任务，并在上方提示。
 */
public class FollowTaskListActivity extends TitleBarActivity {

    private static final String FRAGMENT_TAG_FOLLOW = "follow";

    @BindView(R.id.tv_empty_tip)
    TextView mTvEmptyTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_task_list;
    }

    @Override
    public String setCenterTitle() {
        return "我的关注";
    }

    @Override
    protected void initView() {
        // Starts hidden until the fragment reports through notifyEmpty whether there are any
        // followed tasks.
        mTvEmptyTip.setVisibility(View.GONE);
        // The tag check keeps a restored fragment from being added a second time after recreation.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_FOLLOW) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, new FollowTaskListFragment(), FRAGMENT_TAG_FOLLOW)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 列表通知是否没有收藏的任务（此时显示的是推荐任务）
     */
    public void notifyEmpty(boolean isEmpty) {
        mTvEmptyTip.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}

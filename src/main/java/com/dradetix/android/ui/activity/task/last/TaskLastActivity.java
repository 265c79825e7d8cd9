/*
 * Shows two tabs of TaskLastListFragment in the pager that the base ViewPagerActivity sets up,
 * under a fixed title. The delegate returns fragments and titles as parallel lists, so index 0
 * pairs "全部" with newInstance(0) and index 1 pairs "收藏" with newInstance(1).
 */
package com.dradetix.android.ui.activity.task.last;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.fragment.task.last.TaskLastListFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * 最新任务：全部 / 收藏两个页签（TaskLastListFragment 的 type 0 / 1）
 */
public class TaskLastActivity extends ViewPagerActivity {

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "最新任务";
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // The order must match setupTitles; changing one list without the other mislabels
                // the tabs.
                return Arrays.asList(TaskLastListFragment.newInstance(0), TaskLastListFragment.newInstance(1));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("全部", "收藏");
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    protected void initData() {

    }
}

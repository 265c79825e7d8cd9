/*
 * Title-bar page that hosts a single RecentVisitUserListFragment in the generic fragment-container
 * layout and loads no data itself.
 */
package com.dradetix.android.ui.activity.user;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.user.RecentVisitUserListFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 最近访问用户列表页面
 */
public class RecentVisitUserListActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public String setCenterTitle() {
        return "最常访问";
    }

    @Override
    protected void initView() {
        // Adds a new fragment into fl_fragment_container. commitAllowingStateLoss does not throw
        // if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, new RecentVisitUserListFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
    }
}

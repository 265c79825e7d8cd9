/*
 * Hosts a SearchUserListFragment under a title bar, adding it to the fl_fragment_container slot of
 * the shared fragment-container layout.
 */
package com.dradetix.android.ui.activity.social;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.user.SearchUserListFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

public class SearchUserActivity extends TitleBarActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // change may then be lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, new SearchUserListFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public String setCenterTitle() {
        return "搜索用户";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }
}

/*
 * Runs the task search screen. The back view leaves the screen. The search view reads the trimmed
 * keyword and shows a toast if it is empty. On the first search, a SearchTaskFragment is added to
 * the container under the tag "search". Later searches find that fragment by the same tag and call
 * its startRefresh with the new keyword, so one result fragment is reused.
 */
package com.dradetix.android.ui.activity.task.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.search.SearchTaskFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class SearchTaskActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_search;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_search:
                // Trimming means input made only of spaces counts as empty and is rejected by the
                // check below.
                String keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    DradetixUtils.toast("请输入搜索词");
                    return;
                }
                startSearch(keyword);
                break;
        }
    }

    private void startSearch(String keyword) {
        // The tag "search" used in this lookup must match the tag given to add(); otherwise every
        // search would stack another fragment. commitAllowingStateLoss lets the add go through
        // even after the activity state was saved, at the cost of the add being lost if that state
        // is restored.
        if (getSupportFragmentManager().findFragmentByTag("search") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_fragment_container, SearchTaskFragment.newInstance(keyword), "search")
                    .commitAllowingStateLoss();
        } else {
            // The cast relies on the "search" tag only ever being given to a SearchTaskFragment,
            // which holds within this class.
            SearchTaskFragment fragment = (SearchTaskFragment) getSupportFragmentManager().findFragmentByTag("search");
            fragment.startRefresh(keyword);
        }
    }

}

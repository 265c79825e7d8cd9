/*
 * Runs the all-types search screen: text typed into the box, after a pause, swaps a target-picker
 * fragment for a results fragment in one shared container. Text changes and the keyboard search
 * key both cancel and re-post one Runnable on the Handler, so only the latest request runs. The
 * Runnable reads the box when it fires. An empty box brings back the target fragment, whose item
 * clicks open SearchTypeActivity for the chosen type. Both fragments are created lazily, kept, and
 * toggled with hide and show.
 */
package com.dradetix.android.ui.activity.search;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.fragment.search.SearchResultFragment;
import com.dradetix.android.ui.fragment.search.SearchTargetFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Both fragments live in fl_fragment_container and stay added once created. Each is null only
     * until it is first shown.
     */
    private SearchTargetFragment mSearchTargetFragment;
    private SearchResultFragment mSearchResultFragment;


    private Handler mHandler = new Handler();
    /**
     * Reads the box at run time rather than capturing a keyword, so the search uses the latest
     * text. It returns without searching if the box is empty at that moment.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = etSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)) return;
            showSearchResult(keyword);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        showSearchTarget();

        etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = etSearch.getText().toString();
                // Debounce example: with DELAY_SEARCH at 600 ms, typing 'a' at 0 ms and 'b' at 300
                // ms cancels the first post, so a single search for 'ab' runs at 900 ms.
                mHandler.removeCallbacks(mRunnable);
                if (!TextUtils.isEmpty(keyword)) {
                    mHandler.postDelayed(mRunnable, SearchTypeActivity.DELAY_SEARCH);
                } else {
                    showSearchTarget();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    // Cancelling any pending debounced run first means only this short 200 ms post
                    // searches, not both.
                    mHandler.removeCallbacks(mRunnable);
                    if (TextUtils.isEmpty(keyword)) {
                        DradetixUtils.toast("请输入搜索条件");
                    } else {
                        mHandler.postDelayed(mRunnable, 200);
                    }
                }
                // Returning false reports the action as not consumed, so the default editor
                // handling still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void showSearchTarget() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mSearchTargetFragment == null) {
            mSearchTargetFragment = new SearchTargetFragment();
            // A target click opens the type-scoped search screen, passing the clicked type through
            // as its Intent extra.
            mSearchTargetFragment.setOnSearchTargetClickListener(type -> SearchTypeActivity.start(this, type));
            transaction.add(R.id.fl_fragment_container, mSearchTargetFragment);
        }
        if (mSearchResultFragment != null) {
            transaction.hide(mSearchResultFragment);
        }
        transaction.show(mSearchTargetFragment);
        // commitAllowingStateLoss lets this run from Handler callbacks after state is saved
        // without throwing, but the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void showSearchResult(String keyword) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 10: search across all types
        if (mSearchResultFragment == null) {
            mSearchResultFragment = SearchResultFragment.newInstance(10, keyword);
            transaction.add(R.id.fl_fragment_container, mSearchResultFragment);
        } else {
            // Reusing the existing fragment means repeat searches reload its list instead of
            // stacking new fragments.
            mSearchResultFragment.refreshList(10, keyword);
        }

        if (mSearchTargetFragment != null) {
            transaction.hide(mSearchTargetFragment);
        }
        transaction.show(mSearchResultFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending Runnable stops it from reading etSearch or committing fragments
        // after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}

/*
 * Runs a search scoped to one integer type passed in the launching Intent. The box's icon and hint
 * are chosen per type, an empty box shows that type's history fragment, and typed text is
 * debounced into a results fragment in the same container. The shared Runnable both shows results
 * and appends the keyword to the history stored under the type's key. Fragments are created once,
 * then refreshed and toggled with hide and show. onDestroy drops any pending Runnable.
 */
package com.dradetix.android.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.dradetix.android.ui.adapter.search.SearchHistoryBean;
import com.dradetix.android.ui.fragment.search.SearchHistoryFragment;
import com.dradetix.android.ui.fragment.search.SearchResultFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;

import java.util.List;

public class SearchTypeActivity extends BaseActivity {

    /**
     * Debounce wait in milliseconds after the last edit; SearchActivity reuses it.
     */
    public static final long DELAY_SEARCH = 600;

    @BindView(R.id.et_search)
    EditText etSearch;

    private SearchHistoryFragment mSearchHistoryFragment;
    private SearchResultFragment mSearchResultFragment;

    private Handler mHandler = new Handler();
    /**
     * Only this delayed path saves history. Results are shown first, then the keyword is stored
     * under the current type.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = etSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)) return;
            showSearchResult(keyword);
            saveSearchCondition(keyword);
        }
    };

    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        // getType reads back this same "type" key, so the two must match.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public int getType() {
        // A missing extra gives 0. That matches no case in switchSearchLimits, so the layout's own
        // icon and hint stay.
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Fills the box with the given keyword and puts the cursor at its end, showing results at once
     * when the keyword is non-empty. setText also fires the text watcher, so an empty keyword
     * brings back history through it.
     */
    public void search(String keyword) {
        mHandler.removeCallbacks(mRunnable);
        etSearch.setText(keyword);
        if(!TextUtils.isEmpty(keyword)) {
            etSearch.setSelection(keyword.length());
            showSearchResult(keyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Icon and hint are set before the first fragment, so the screen opens on this type's
        // history.
        switchSearchLimits();
        showSearchHistory();
        etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending run and re-posts it DELAY_SEARCH ms later.
                // Clearing the box cancels it and returns to history.
                mHandler.removeCallbacks(mRunnable);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mHandler.postDelayed(mRunnable, DELAY_SEARCH);
                } else {
                    showSearchHistory();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search key: a debounced run is cancelled and replaced by a 200 ms post, or a
                    // toast appears when the box is empty. Returning false leaves the action
                    // unconsumed.
                    mHandler.removeCallbacks(mRunnable);
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        DradetixUtils.toast("请输入搜索条件");
                    } else {
                        mHandler.postDelayed(mRunnable, 200);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads the list stored under this type's key and scans it for an exact, case-sensitive match.
     * It appends and re-saves only when the keyword is absent. For example, history ["tea"] plus
     * "tea" stays unchanged, while plus "Tea" becomes ["tea", "Tea"].
     */
    private void saveSearchCondition(String keyword) {
        List<SearchHistoryBean> list = SPUtils.getInstance().getList(SearchHistoryBean.createKey(getType()), SearchHistoryBean.class);
        boolean isExist = false;
        for(SearchHistoryBean bean : list){
            if(bean.getSearch().equals(keyword)){
                isExist = true;
                break;
            }
        }
        if(!isExist) {
            list.add(new SearchHistoryBean(keyword));
            SPUtils.getInstance().saveList(SearchHistoryBean.createKey(getType()), list);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    public void showSearchHistory() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mSearchHistoryFragment == null) {
            mSearchHistoryFragment = SearchHistoryFragment.newInstance(getType());
            transaction.add(R.id.fl_fragment_container, mSearchHistoryFragment);
        } else {
            // Refreshing the existing fragment picks up keywords saved since it was last shown.
            mSearchHistoryFragment.refreshList(getType());
        }
        if (mSearchResultFragment != null) {
            transaction.hide(mSearchResultFragment);
        }
        transaction.show(mSearchHistoryFragment);
        // commitAllowingStateLoss avoids an exception when called from Handler callbacks after
        // state is saved; such a change can be lost on recreation.
        transaction.commitAllowingStateLoss();
    }

    public void showSearchResult(String keyword) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mSearchResultFragment == null) {
            mSearchResultFragment = SearchResultFragment.newInstance(getType(), keyword);
            transaction.add(R.id.fl_fragment_container, mSearchResultFragment);
        } else {
            // The same result fragment is reloaded for each keyword, so the container never holds
            // more than one.
            mSearchResultFragment.refreshList(getType(), keyword);
        }

        if (mSearchHistoryFragment != null) {
            transaction.hide(mSearchHistoryFragment);
        }
        transaction.show(mSearchResultFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 按搜索类型设置搜索框的图标和提示文字
     */
    public void switchSearchLimits() {
        Drawable drawable = null;
        String hint = null;
        // Six type values set an icon and hint. Any other value leaves drawable null, and nothing
        // is changed.
        switch (getType()){
            case 1:
                drawable = getResources().getDrawable(R.mipmap.ic_search_pengyouquan);
                hint = "搜索朋友圈";
                break;
            case 4:
                drawable = getResources().getDrawable(R.mipmap.ic_search_tongxunlu);
                hint = "搜索通讯录";
                break;
            case 2:
                drawable = getResources().getDrawable(R.mipmap.ic_search_gongneng);
                hint = "搜索功能";
                break;
            case 3:
                drawable = getResources().getDrawable(R.mipmap.ic_search_huati);
                hint = "搜索话题";
                break;
            case 5:
                drawable = getResources().getDrawable(R.mipmap.ic_search_liaotianjilu);
                hint = "搜索聊天记录";
                break;
            case 10:
                drawable = getResources().getDrawable(R.mipmap.ic_search_gray);
                hint = "搜索全部";
                break;
            default:
                break;
        }

        if(drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            etSearch.setCompoundDrawables(drawable, null, null, null);
            etSearch.setHint(hint + "");
        }
    }
}

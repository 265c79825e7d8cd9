/*
 * Searches users by the keyword in a SearchView, which sits inside this fragment's own layout.
 * Paging works by offset. initView must run before any request, because getUsersObservable reads
 * mSearchView, which is assigned there.
 */
package com.dradetix.android.ui.fragment.user;

import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.widget.view.SearchView;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索用户列表页
 */
public class SearchUserListFragment extends UserListFragment {
    SearchView mSearchView;
    @Override
    protected void initView(View view) {
        // Calls super first so the base list setup runs before the search view is wired.
        super.initView(view);
        mSearchView = view.findViewById(R.id.search_view);
        mSearchView.setSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(String keyword) {
                // Only an explicit search click triggers a refresh. onSearchChanged is left empty,
                // so typing alone sends no request.
                startRefresh();
            }

            @Override
            public void onSearchChanged(String keyword) {

            }
        });
    }

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean isRefresh) {
        // The keyword is read at request time, so load-more pages use whatever text the view holds
        // when they run.
        return RepositoryManager.getInstance(UserRepository.class)
                .searchUserInfo(mSearchView.getKeyword(),
                        isRefresh ? 0 : mListDelegate.getListData().size(),
                        mListDelegate.getPageSize()
                );
    }

    @Override
    protected int getLayoutId() {
        // activity_search_user must contain a view with id search_view, or initView fails.
        return R.layout.activity_search_user;
    }
}

/*
 * Shows recommended users with the user-list base, a custom item layout, and pull-to-refresh
 * turned off.
 */
package com.dradetix.android.ui.fragment.chat;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.user.UserListFragment;

import io.reactivex.Observable;

import java.util.List;

/**
 * 推荐用户列表
 */
public class RecommendUserListFragment extends UserListFragment {






    @Override
    protected boolean isEnableRefreshOverride() {
        // Pull-to-refresh is turned off, so new data only comes from loading further pages.
        return false;
    }

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean isRefresh) {
        // The number of items already loaded is passed as an offset. With 20 items loaded and a
        // page size of 20, the next request starts at 20.
        return HttpOceanRepository.getUserRepository().getRecommendUserList(
                mListDelegate.getListData().size(), mListDelegate.getPageSize());
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_find_someone_user_list;
    }
}

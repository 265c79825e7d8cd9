/*
 * Lists recent visitors with cursor paging. Each load-more sends the id of the last loaded user
 * rather than an offset, and a refresh or an empty list sends 0. Layout, adapter and the response
 * handling come from UserListFragment.
 */
package com.dradetix.android.ui.fragment.user;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.HttpRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * 最近访客列表页
 */
public class RecentVisitUserListFragment extends UserListFragment {

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean isRefresh) {
        // 刷新或列表为空时传 0，否则传列表中最后一个用户的 id
        long lastUserId = isRefresh || mListDelegate.getListData().size() == 0 ? 0 :
                mListDelegate.getListData().get(mListDelegate.getListData().size() - 1).getUser_id();

        return HttpRepository.getSocialRepository().getRecentVisitUserList((int) lastUserId, mListDelegate.getPageSize());
    }
}

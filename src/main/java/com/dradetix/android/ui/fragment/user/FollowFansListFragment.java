/*
 * Lists either the users someone follows or their fans, depending on a flag set in newInstance.
 * Paging works by offset, and the list falls back to the current user when no user id is given.
 * Everything else comes from UserListFragment.
 */
package com.dradetix.android.ui.fragment.user;

import android.os.Bundle;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用户关注 || 粉丝列表页
 */
public class FollowFansListFragment extends UserListFragment {

    public static FollowFansListFragment newInstance(Long userId, boolean follow) {
        FollowFansListFragment fragment = new FollowFansListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putBoolean("follow", follow);
        fragment.setArguments(bundle);
        return fragment;
    }

    private long getUserId(){
        // If the arguments are missing, or the stored id is 0, the current user's id from AppUtils
        // is used instead.
        return getArguments() != null && 0L != getArguments().getLong("userId", 0) ? getArguments().getLong("userId") : AppUtils.getCurrentUserId();
    }

    private boolean isFollow(){
        // A missing "follow" key counts as true (the following list). Missing arguments count as
        // false (the fans list).
        return getArguments() != null && getArguments().getBoolean("follow", true);
    }

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean isRefresh) {
        // The offset is 0 on refresh and otherwise the count already shown, so each load-more
        // continues after the last loaded user.
        int offset = isRefresh ? 0 : mListDelegate.getListData().size();

        return isFollow() ?
                RepositoryManager.getInstance(UserRepository.class)
                        .getUserFollowList(getUserId(), offset ,mListDelegate.getPageSize()) :
                RepositoryManager.getInstance(UserRepository.class)
                        .getUserFansList(getUserId(), offset ,mListDelegate.getPageSize());
    }
}

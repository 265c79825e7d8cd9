/*
 * Lists one user's interaction dynamics: the user id is stored in the arguments by newInstance and
 * sent with the after cursor and page size on each load.
 */
package com.dradetix.android.ui.fragment.dynamic.user.hudong;

import android.os.Bundle;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;

import io.reactivex.Observable;

import java.util.List;

// 互动动态
public class UserDynamicHDFragment extends DynamicListFragment {

    public static UserDynamicHDFragment newInstance(long userId) {
        UserDynamicHDFragment fragment = new UserDynamicHDFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private long getUserId() {
        // Returns 0 when no arguments were set, and that 0 is then sent as the user id in the
        // request.
        return getArguments() == null ? 0 : getArguments().getLong("userId");
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long after, int page, int pageSize) {
        return HttpRepository.getSocialRepository().getDynamicListForHudong(after, pageSize, getUserId());
    }
}

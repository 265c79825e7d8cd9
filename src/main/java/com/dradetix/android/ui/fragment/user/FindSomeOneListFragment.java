/*
 * Lists users for one of three discovery modes (hot, new, recommended), using the item layout and
 * request flow inherited from UserListFragment. The mode is stored in the arguments by newInstance
 * and read back on each request. Paging works by item offset, and the recommended mode turns off
 * load-more.
 */
package com.dradetix.android.ui.fragment.user;

import android.os.Bundle;

import androidx.annotation.IntDef;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 发现用户列表页
 */
public class FindSomeOneListFragment extends UserListFragment {
    @IntDef({TYPE_HOT, TYPE_NEW, TYPE_RECOMMEND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_FIND_SOMEONE{   }
    public static final int TYPE_HOT = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_RECOMMEND = 2;

    public static FindSomeOneListFragment newInstance(@TYPE_FIND_SOMEONE int type) {
        FindSomeOneListFragment fragment = new FindSomeOneListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private @TYPE_FIND_SOMEONE int getType(){
        // A missing "type" key yields 0, which is TYPE_HOT.
        return getArguments().getInt("type", 0);
    }
    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean isRefresh) {
        // The offset is 0 on refresh and otherwise the number of users already loaded. For
        // example, with 20 users loaded, the next page requests offset 20 with the delegate's page
        // size.
        return RepositoryManager.getInstance(UserRepository.class)
                .findSomeOne(getType(),
                        isRefresh ? 0 : mListDelegate.getListData().size(),
                        mListDelegate.getPageSize()
                );
    }

    @Override
    public boolean isEnableLoadMoreOverride() {
        // Recommended results stay on a single page, and the hot and new modes can load more.
        return getType() != TYPE_RECOMMEND;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_find_someone_user_list;
    }
}

/*
 * Shows the user's friends as one expandable group, first from the local cache and then from a
 * network refresh that replaces it. The fragment registers itself with IMHelper as the friend-list
 * change listener when its view is set up and unregisters on destroy. Every change notice triggers
 * a full re-fetch. The delegate supplies the adapter over the shared mListData, turns off
 * load-more, and wraps each fetched list into a single parent bean.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.im.FriendParentBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.interfaces.OnFriendListChangeListener;
import com.dradetix.android.ui.adapter.chat.ExpandFriendListAdapter;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.fragment.ExpandListFragment;
import com.dradetix.baseproject.delegate.ExpandListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import java.util.Collections;
import java.util.List;

public class FriendListWithGroupFragment extends ExpandListFragment<FriendParentBean>
        implements OnFriendListChangeListener {

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Paired with the null registration in onDestroy, so friend changes reach this fragment
        // only while it is alive.
        IMHelper.getInstance().setOnFriendListChangeListener(this);
    }

    @Override
    protected void initData() {
        // The cached friends are delivered as a refresh result before any request runs, so the
        // list has content while the network call is in flight.
        FriendParentBean friendParentBean = new FriendParentBean();
        friendParentBean.setName("我的好友");
        friendParentBean.setGroup(ObCacheManager.getInstance().getAllFriendList());
        mListDelegate.onNetResponseSuccess(Collections.singletonList(friendParentBean), true);

        // The network result then replaces the cached group through the same refresh path.
        mListDelegate.getNewDataFromNet();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so that later friend changes no longer call back into a
        // destroyed fragment.
        IMHelper.getInstance().setOnFriendListChangeListener(null);
        super.onDestroy();
    }

    @Override
    protected ExpandListDelegate<FriendParentBean> getExpandListDelegate() {
        return new ExpandListDelegate<FriendParentBean>() {
            @Override
            public BaseExpandableListAdapter getExpandAdapter() {
                return new ExpandFriendListAdapter(mContext, mListData);
            }

            @Override
            public boolean isEnableLoadMore() {
                // The whole friend list arrives in one request as one group, so there is no next
                // page to load.
                return false;
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                // The mapping builds the same single-group shape as initData, with the same name,
                // so a refresh replaces the cached group one for one.
                RepositoryManager.getInstance(IMRepository.class).getAllFriendInfoList()
                        .map(list -> {
                            FriendParentBean friendParentBean = new FriendParentBean();
                            friendParentBean.setName("我的好友");
                            friendParentBean.setGroup(list);
                            return Collections.singletonList(friendParentBean);
                        })
                        .subscribe(new BaseHandleSubscriber<List<FriendParentBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<FriendParentBean> list) {
                                // isRefresh is passed through unchanged, so the delegate decides
                                // whether to replace or append.
                                onNetResponseSuccess(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }
        };
    }

    @Override
    public void onFriendListChange(List<Long> addedFriendUserIdList, List<Long> deletedFriendUserIdList) {
        // The added and deleted id lists are ignored, and the whole list is reloaded from the
        // network instead.
        mListDelegate.getNewDataFromNet();
    }
}

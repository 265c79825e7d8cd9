/*
 * Provides the shared request and display flow for user lists. Subclasses supply only
 * getUsersObservable and may override the layout id and the refresh/load-more flags.
 * getListDelegate builds a delegate that forwards these hooks, subscribes to each request and
 * passes the results to the base class's success and error handlers. Row clicks open a user's
 * personal center. Follow and add-friend clicks are passed to the user and IM repositories
 * together with the tapped TextView.
 */
package com.dradetix.android.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.UserAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用户列表的基本处理过程，如果想关注用户列表与粉丝列表的处理过程不同，请直接继承 ListFragment
 */
public abstract class UserListFragment extends ListFragment<UserInfoBean>
        implements UserAdapter.OnUserFollowClickListener, UserAdapter.OnUserFriendClickListener {

    @Override
    protected ListDelegate<UserInfoBean> getListDelegate() {
        return new ListDelegate<UserInfoBean>() {
            @Override
            public boolean isEnableRefresh() {
                // Routes the delegate's flags through overridable methods, so a subclass can
                // change them without building its own delegate.
                return isEnableRefreshOverride();
            }

            @Override
            public boolean isEnableLoadMore() {
                return isEnableLoadMoreOverride();
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                // The same isRefresh value is passed to the request and to both handlers, so the
                // base class can tell a fresh page from an appended one. The subscription is tied
                // to mDisposable.
                getUsersObservable(isRefresh)
                        .subscribe(new BaseHandleSubscriber<List<UserInfoBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<UserInfoBean> list) {
                                onNetResponseSuccess(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs the subscriber's own error handling before
                                // the list is told that the request failed.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return getUserAdapter();
            }
        };
    }

    /**
     * Called for every refresh and load-more. isRefresh tells the subclass to start from its first
     * page rather than continue.
     */
    protected abstract Observable<List<UserInfoBean>> getUsersObservable(boolean isRefresh);

    /**
     * 该页面是否可下拉刷新
     * @return bool
     */
    protected boolean isEnableRefreshOverride(){
        return true;
    }

    /**
     * 该页面是否可上拉加载更多
     * @return bool
     */
    protected boolean isEnableLoadMoreOverride(){
        return true;
    }

    protected RecyclerView.Adapter getUserAdapter(){
        // The adapter is built on the delegate's own list, so data the delegate loads appears in
        // this adapter.
        UserAdapter mAdapter = new UserAdapter(mActivity, getAdapterLayoutId(), mListDelegate.getListData());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is shifted by the header count to index the data list. The chosen
                // UserInfoBean is passed to PersonalCenterActivity.
                PersonalCenterActivity.start(UserListFragment.this.mActivity, mListDelegate.getListData().get(position - mListDelegate.getHeaderCount()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The fragment itself handles follow and friend button clicks through the two listener
        // interfaces it implements.
        mAdapter.setFollowClickListener(this);
        mAdapter.setFriendClickListener(this);
        return mAdapter;
    }

    protected int getAdapterLayoutId() {
        return R.layout.item_user_list;
    }

    @Override
    public void onUserFollowClick(int position, UserInfoBean bean, TextView textView) {
        // The fragment and the tapped TextView are handed over, so the repository has the view
        // that belongs to the tapped row.
        RepositoryManager.getInstance(UserRepository.class).handleUserFollow(bean, this, textView);
    }

    @Override
    public void onUserFriendClick(int position, UserInfoBean bean, TextView textView) {
        RepositoryManager.getInstance(IMRepository.class).handleUserAddFriend(bean, this, textView);
    }
}

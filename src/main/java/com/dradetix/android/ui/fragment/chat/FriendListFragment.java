/*
 * Contacts friend list. The cached friends from ObCacheManager are shown at once, then
 * ListFragment loads the full list from IMRepository in one request. The fragment registers itself
 * with IMHelper as the friend-change listener and reloads from the network on each change. It
 * clears that registration in onDestroy.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.interfaces.OnFriendListChangeListener;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 通讯录-好友列表：先显示本地缓存的好友，再从服务端刷新；好友增删时重新加载
 */
public class FriendListFragment extends ListFragment<FriendInfoBean>
        implements OnFriendListChangeListener {

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Registration goes through a setter, so this fragment is the one listener IMHelper calls
        // for friend-list changes.
        IMHelper.getInstance().setOnFriendListChangeListener(this);
    }

    @Override
    protected void initData() {
        // 先显示缓存，避免请求期间页面空白
        mListDelegate.onCacheResponseSuccess(ObCacheManager.getInstance().getAllFriendList());
        // The parent starts the network request after the cache is shown, and the server result
        // replaces the cached rows.
        super.initData();
    }

    @Override
    public void onDestroy() {
        // Clearing the listener stops IMHelper from calling back into a destroyed fragment.
        IMHelper.getInstance().setOnFriendListChangeListener(null);
        super.onDestroy();
    }

    @Override
    protected ListDelegate<FriendInfoBean> getListDelegate() {
        return new ListDelegate2<FriendInfoBean>() {
            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<FriendInfoBean>(mContext, R.layout.item_chat_user_list, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, FriendInfoBean friend, int position) {
                        // When user info is missing, the row falls back to a null avatar, the
                        // numeric user_id as the name and an empty signature.
                        ChatUserBean userBean = friend.getUserInfo();
                        ImageView ivHead = holder.getView(R.id.iv_head);
                        ImageLoader.loadUserHead(ivHead, userBean == null ? null : userBean.getAvatar());
                        holder.setText(R.id.tv_name, userBean == null ? String.valueOf(friend.user_id) : userBean.getNickname());
                        holder.setText(R.id.tv_user_signature, userBean == null ? "" : userBean.getBio());
                        // The click listener is rebound on every bind, so a recycled row always
                        // opens a chat with its current friend.
                        holder.itemView.setOnClickListener(v ->
                                ChatActivity.startSingleChat(mActivity, friend.user_id));
                    }
                };
            }

            @Override
            public boolean isEnableLoadMore() {
                // 好友接口一次返回全部
                return false;
            }

            @Override
            public boolean isLazyLoad() {
                // Loads immediately rather than on first visibility.
                return false;
            }

            @Override
            protected Observable<List<FriendInfoBean>> getRequestObservable(boolean pullToRefresh) {
                return RepositoryManager.getInstance(IMRepository.class).getAllFriendInfoList();
            }
        };
    }

    @Override
    public void onFriendListChange(List<Long> addedFriendUserIdList, List<Long> deletedFriendUserIdList) {
        // The added and removed id lists are not used; any change triggers a full reload, but only
        // while the fragment is attached.
        if (isAdded()) {
            mListDelegate.getNewDataFromNet();
        }
    }
}

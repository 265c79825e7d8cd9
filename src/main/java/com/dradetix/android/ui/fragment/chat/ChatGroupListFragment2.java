/*
 * Contacts tab listing joined group chats. ListFragment loads once through a ListDelegate2 without
 * paging. The request fetches categorised groups from IMRepository and flattens them into one
 * ChatGroupBean list for ChatGroupListAdapter.
 */
package com.dradetix.android.ui.fragment.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.im.GroupParentBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.adapter.chat.ChatGroupListAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录-群聊列表：服务端按分类返回已加入的群，这里平铺成一个列表
 */
public class ChatGroupListFragment2 extends ListFragment<ChatGroupBean> {

    @Override
    protected ListDelegate<ChatGroupBean> getListDelegate() {
        return new ListDelegate2<ChatGroupBean>() {
            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter shares mListData with the delegate.
                return new ChatGroupListAdapter(mContext, mListData);
            }

            @Override
            public boolean isEnableLoadMore() {
                // The whole group list arrives in one response, so paging is off.
                return false;
            }

            @Override
            public boolean isLazyLoad() {
                // Loads as soon as the fragment initialises instead of waiting until it becomes
                // visible.
                return false;
            }

            @Override
            protected Observable<List<ChatGroupBean>> getRequestObservable(boolean pullToRefresh) {
                return RepositoryManager.getInstance(IMRepository.class).getJoinedChatGroupListFromServer()
                        .map(parents -> {
                            List<ChatGroupBean> groups = new ArrayList<>();
                            for (GroupParentBean parent : parents) {
                                if (parent.getChild() != null) {
                                    groups.addAll(parent.getChild());
                                }
                            }
                            return groups;
                        });
            }
        };
    }
}

/*
 * Shows a paged list of recommended chat groups. The delegate supplies the adapter over the shared
 * mListData and a request observable for each page.
 */
package com.dradetix.android.ui.fragment.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.adapter.chat.ChatGroupListAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;

import io.reactivex.Observable;

import java.util.List;

/**
 * 推荐群组列表
 */
public class RecommendGroupListFragment extends ListFragment<ChatGroupBean> {





    @Override
    protected ListDelegate<ChatGroupBean> getListDelegate() {
        return new ListDelegate2<ChatGroupBean>() {
            @Override
            public RecyclerView.Adapter getAdapter() {
                return new ChatGroupListAdapter(mContext, mListData);
            }

            @Override
            protected Observable<List<ChatGroupBean>> getRequestObservable(boolean isRefresh) {
                // Paging here uses the delegate's page number and page size, unlike the
                // recommended-user list, which passes an item offset.
                return HttpOceanRepository.getUserRepository().getRecommendGroupList(getPage(), getPageSize());
            }
        };
    }

}

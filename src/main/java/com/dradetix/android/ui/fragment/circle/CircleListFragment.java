/*
 * Shows a paged list of circles in one category: the category id comes from the arguments set by
 * newInstance, each page is fetched by offset and handed to the base list, and CircleListAdapter
 * renders the shared mListData.
 */
package com.dradetix.android.ui.fragment.circle;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.adapter.circle.CircleListAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;

import java.util.List;

public class CircleListFragment extends ListFragment<CircleInfo> {
    public static CircleListFragment newInstance(long categoryId)  {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ListDelegate<CircleInfo> getListDelegate() {
        return new ListDelegate<CircleInfo>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // A missing category argument reads as 0 instead of failing.
                long categoryId = getArguments().getLong("categoryId", 0L);
                // Here the offset comes before the page size; page 1 maps to offset 0, page 2 with
                // size 10 maps to 10.
                HttpRepository.getCircleRepository().getCircleList(categoryId, (getPage() - 1) * getPageSize(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<CircleInfo>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<CircleInfo> data) {
                                onNetResponseSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The base subscriber handles the error first, then the list ends
                                // its refresh or load-more state.
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter()  {
                return new CircleListAdapter(mContext, mListData);
            }
        };
    }
}

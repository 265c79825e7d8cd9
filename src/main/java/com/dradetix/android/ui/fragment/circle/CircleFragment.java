/*
 * Shows the circle landing page: a header view listing the user's joined circles above a list of
 * recommended circles. Each load requests both lists at once and zips them, so the header and the
 * list update together from a single success. The header's refresh callback restarts that same
 * load, and paging is turned off so each load replaces the list rather than appending to it.
 */
package com.dradetix.android.ui.fragment.circle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.adapter.circle.CircleListAdapter;
import com.dradetix.android.ui.widget.view.CircleHeaderView;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子主页
 */
public class CircleFragment extends ListFragment<CircleInfo> {

    /**
     * Created in initView and filled on every successful load with the joined circles.
     */
    CircleHeaderView circleHeaderView;

    @Override
    protected void initView(View view) {
        super.initView(view);
        circleHeaderView = new CircleHeaderView(mActivity);
        circleHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This single header matches the setHeadersCount(1) call in getAdapter, which keeps list
        // items from being drawn over the header row.
        mListDelegate.addHeaderView(circleHeaderView);
        circleHeaderView.setCircleRefreshListener(() -> {
            startRefresh();
        });
    }

    @Override
    protected ListDelegate<CircleInfo> getListDelegate() {
        return new ListDelegate<CircleInfo>() {

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                Observable<List<CircleInfo>> myJoinedCircle = HttpRepository.getCircleRepository().getMyJoinedCircle(0, 15);
                Observable<List<CircleInfo>> recommendCircle = HttpRepository.getCircleRepository().getRecommendCircle(0, 5);
                // zip emits only after both requests succeed; if either fails, onError runs and
                // neither the header nor the list is updated. The pair is packed as joined circles
                // at index 0 and recommended circles at index 1.
                Observable.zip(myJoinedCircle, recommendCircle, (p1, p2) -> {
                    List<List<CircleInfo>> list = new ArrayList<>();
                    list.add(p1);
                    list.add(p2);
                    return list;
                }).subscribe(new BaseHandleSubscriber<List<List<CircleInfo>>>(mDisposable) {
                    @Override
                    protected void onSuccess(List<List<CircleInfo>> data) {
                        // Index 0 goes to the header and index 1 to the list, matching the order
                        // the zip function added them.
                        circleHeaderView.setupData(data.get(0));
                        onNetResponseSuccess(data.get(1), isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onNetResponseError(e, isRefresh);
                    }
                });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CircleListAdapter adapter = new CircleListAdapter(mContext, mListData);
                adapter.setHeadersCount(1);
                return adapter;
            }
        };
    }
}

/*
 * Shows a paged list of shop tasks for one platform and sort order. newInstance stores both values
 * in the arguments. The list delegate asks getTaskListObservable for each page using its current
 * page and page size. The adapter opens the task details when a row is tapped. Subclasses change
 * only the request, by overriding getTaskListObservable.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.adapter.task.TaskItemForGoods2;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 浏览点赏的列表任务
 */
public class TaskListForDsFragment extends ListFragment<TaskListBean> {
    public static TaskListForDsFragment newInstance(ShopPlatformBean shopPlatformBean, String sortType) {
        TaskListForDsFragment fragment = new TaskListForDsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("platform", shopPlatformBean);
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ShopPlatformBean getShopPlatform() {
        return (ShopPlatformBean) getArguments().getSerializable("platform");
    }

    /**
     * Returns null when the fragment was created without a "sortType" argument.
     */
    private String getSortType() {
        return getArguments().getString("sortType");
    }

    /**
     * 点赏任务
     */
    protected Observable<List<TaskListBean>> getTaskListObservable(boolean fromNet) {
        // fromNet is ignored here, so fresh and later loads make the same request and differ only
        // by the delegate's page counter. This path needs the "platform" argument;
        // TaskListForDsTypeFragment avoids it by overriding the method.
        return HttpRepository.getTaskRepository().getTaskListForGoods(
                mListDelegate.getPage(), mListDelegate.getPageSize(),
                getSortType(), getShopPlatform().getId()
        );
    }

    @Override
    protected ListDelegate<TaskListBean> getListDelegate() {
        return new ListDelegate2<TaskListBean>(){
            @Override
            protected Observable<List<TaskListBean>> getRequestObservable(boolean fromNet) {
                // Every page request from the delegate goes through the overridable method, which
                // is how subclasses swap the data source.
                return getTaskListObservable(fromNet);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MultiItemTypeAdapter<TaskListBean> adapter = new MultiItemTypeAdapter<>(mContext, mListData);
                adapter.addItemViewDelegate(new TaskItemForGoods2());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position counts header rows, so getHeaderCount is subtracted
                        // before indexing mListData. With one header, tapping position 1 opens
                        // item 0.
                        TaskDetailsActivity.start(mActivity, mListData.get(position-getHeaderCount()).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}

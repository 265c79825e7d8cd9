/*
 * Shows a two-column grid of tasks for one type value, loaded page by page from the task
 * repository. newInstance stores the type in the arguments. The delegate built in getListDelegate
 * reads that type back on every request. It also supplies the grid layout, the spacing and an
 * adapter whose item clicks open task details. Create the fragment through newInstance, because
 * getType reads getArguments() without a null check.
 */
package com.dradetix.android.ui.fragment.task.last;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.adapter.task.TaskItemForGoods3;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

public class TaskLastListFragment extends ListFragment<TaskListBean> {
    /**
     * Keeps the type in the arguments bundle rather than a field, so the value is still there
     * after the system recreates the fragment.
     */
    public static TaskLastListFragment newInstance(int type) {
        TaskLastListFragment fragment = new TaskLastListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType(){
        // Returns 0 when the bundle has no "type" key.
        return getArguments().getInt("type", 0);
    }

    @Override
    protected ListDelegate<TaskListBean> getListDelegate() {
        return new ListDelegate2<TaskListBean>() {
            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new GridLayoutManager(mContext, 2);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // The 2 here must match the span count of the GridLayoutManager above. The 8 dp
                // inset is converted to pixels for the screen density.
                return new GridInsetDecoration(2, DradetixUtils.dip2px(mContext, 8), true);
            }

            @Override
            protected Observable<List<TaskListBean>> getRequestObservable(boolean isRefresh) {
                // The qualified call makes sure the fragment's getType is used from inside the
                // anonymous delegate.
                return HttpRepository.getTaskRepository().getLastTaskList(getPage(), getPageSize(), TaskLastListFragment.this.getType());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<TaskListBean>(mContext, mListData);
                adapter.addItemViewDelegate(new TaskItemForGoods3());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include header rows, so subtracting getHeaderCount
                        // gives the index into mListData. For example, with one header, position 3
                        // opens the task at index 2.
                        TaskDetailsActivity.start(mListData.get(position - getHeaderCount()).getId());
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

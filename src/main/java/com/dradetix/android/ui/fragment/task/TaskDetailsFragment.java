/*
 * Shows a list of goods that the caller supplies, with no network request. newInstance stores the
 * list in the argument bundle under "data". The delegate's request observable just emits whatever
 * list is stored there, so each load reads the arguments. refreshTaskList swaps in a new list and
 * runs initData again to reload. Pull-to-refresh and load-more are switched off, and tapping a row
 * opens the task details activity for that item's id.
 */
package com.dradetix.android.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 任务详情
 *
 */

public class TaskDetailsFragment extends ListFragment<TaskDetailsForGoodsBean> {

    public static TaskDetailsFragment newInstance(ArrayList<TaskDetailsForGoodsBean> data) {
        TaskDetailsFragment fragment = new TaskDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the list back from the arguments, so it depends on the fragment having been built
     * through newInstance; otherwise getArguments() returns null.
     */
    private List<TaskDetailsForGoodsBean> getTaskList() {
        return (ArrayList<TaskDetailsForGoodsBean>) getArguments().getSerializable("data");
    }


    /**
     * Writes the new list into the existing argument bundle and then reloads. Because the request
     * observable reads the bundle each time, the next load shows this list.
     */
    public void refreshTaskList(ArrayList<TaskDetailsForGoodsBean> data) {
        getArguments().putSerializable("data", data);
        initData();
    }


    @Override
    protected void initData() {
        mListDelegate.getNewDataFromNet();
    }

    @Override
    protected ListDelegate<TaskDetailsForGoodsBean> getListDelegate() {
        return new ListDelegate2<TaskDetailsForGoodsBean>() {

            @Override
            protected Observable<List<TaskDetailsForGoodsBean>> getRequestObservable(boolean isRefresh) {
                // Observable.just emits the stored list as one result and ignores isRefresh, so
                // each load shows exactly what refreshTaskList last stored.
                return Observable.just(getTaskList());
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }

            @Override
            public boolean isEnableRefresh() {
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<TaskDetailsForGoodsBean> adapter = new CommonAdapter<TaskDetailsForGoodsBean>(
                        TaskDetailsFragment.this.mActivity, R.layout.item_task_details, mListData
                ) {
                    @Override
                    protected void convert(ViewHolder holder, TaskDetailsForGoodsBean taskDetailsBean, int pos) {
                        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv), taskDetailsBean.getUrl());
                        holder.setText(R.id.tv_title, taskDetailsBean.getTitle());
                        // For example, a price of 12.5 is shown as "¥ 12.5".
                        holder.setText(R.id.tv_price, String.format(Locale.getDefault(), "¥ %s", taskDetailsBean.getGood_price()));
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // Subtracts the header count to turn the adapter position into an index of
                        // mListData; with one header, position 3 maps to item 2.
                        TaskDetailsActivity.start(TaskDetailsFragment.this.mActivity,
                                mListData.get(position - getHeaderCount()).getId());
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

/*
 * Lists tasks under a header view that shows task counts, starting from a cached list and then
 * loading from the network. A refresh fetches one page of tasks and then the update info, puts the
 * counts into the header and saves that page as the new cache before returning it. Loading more
 * pages fetches only the task list. Tapping a task opens its detail screen.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.adapter.task.TaskItemForGoods;
import com.dradetix.android.ui.widget.view.TaskRoomHeaderView;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.SPUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

public class TaskRoomFragment extends ListFragment<TaskListBean> {
    private TaskRoomHeaderView taskRoomHeaderView;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The header is built in code with full width and wrapped height and added through the
        // delegate, which is why row positions are offset by the header count.
        taskRoomHeaderView = new TaskRoomHeaderView(mActivity);
        taskRoomHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加头
        mListDelegate.addHeaderView(taskRoomHeaderView);
    }

    public TaskRoomHeaderView getTaskRoomHeaderView() {
        return taskRoomHeaderView;
    }

    @Override
    protected void initData() {
        //页面加载的初始数据。加载缓存数据
        mListDelegate.onCacheResponseSuccess(SPUtils.getInstance().getList("sp_task_list", TaskListBean.class));
        super.initData();
    }

    @Override
    protected ListDelegate<TaskListBean> getListDelegate() {
        return new ListDelegate2<TaskListBean>() {
            @Override
            protected Observable<List<TaskListBean>> getRequestObservable(boolean isRefresh) {
                // The two requests run one after the other: the update info is requested only
                // after the task page arrives, and the page is passed through unchanged.
                if (isRefresh) {//分别请求 再合并
                    return HttpRepository.getTaskRepository().getTaskListForGoods(getPage(), getPageSize())
                            .flatMap(list -> HttpRepository.getTaskRepository().getTaskUpdateInfo()
                                    .map(bean -> {
                                        // post() runs setupCount on the header's UI thread,
                                        // whatever thread this map step runs on.
                                        taskRoomHeaderView.post(() -> {
                                            taskRoomHeaderView.setupCount(bean);
                                        });
                                        //保存缓存：任务列表
                                        SPUtils.getInstance().saveList("sp_task_list", list);
                                        return list;
                                    }));
                } else {
                    return HttpRepository.getTaskRepository().getTaskListForGoods(getPage(), getPageSize());
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(mContext, mListData);
                adapter.addItemViewDelegate(new TaskItemForGoods());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include the header, so the header count is subtracted
                        // to index mListData; with one header, position 1 maps to item 0.
                        TaskListBean bean = mListData.get(position - getHeaderCount());
                        TaskDetailsActivity.start(mActivity, bean.getId());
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

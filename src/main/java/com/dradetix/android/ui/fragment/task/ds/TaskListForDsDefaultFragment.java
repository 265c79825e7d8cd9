/*
 * Shows the default-sort page of the shop task list, with a header above the list that displays
 * two other kinds of tasks. initView attaches the header after the base list set-up has run. Each
 * network load fetches those two kinds alongside the main list and fills the header on the UI
 * thread.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.widget.view.TaskListForDsHeaderView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 浏览点赏的列表任务， 该页面比较特殊：默认Sort才会显示其他类型的点赏任务 
 */
public class TaskListForDsDefaultFragment extends TaskListForDsFragment {
    private TaskListForDsHeaderView headerView;

    public static TaskListForDsDefaultFragment newInstance(ShopPlatformBean shopPlatformBean, String sortType) {
        TaskListForDsDefaultFragment fragment = new TaskListForDsDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("platform", shopPlatformBean);
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        headerView = new TaskListForDsHeaderView(mActivity);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        mListDelegate.addHeaderView(headerView);
    }

    @Override
    protected Observable<List<TaskListBean>> getTaskListObservable(boolean fromNet) {
        if (fromNet) {
            // Only network loads refresh the header. Each emitted page triggers two further
            // requests: page 1 with 2 items and page 1 with 4 items. zip waits for both and then
            // passes the original list on unchanged, so if either side request fails, the whole
            // load fails.
            return super.getTaskListObservable(fromNet)
                    .flatMap(list -> Observable.zip(
                            HttpRepository.getTaskRepository().get0YuanGou(1, 2),
                            HttpRepository.getTaskRepository().getShiTiYan(1, 4),
                            (list1, list2) -> {
                                // post moves the header update onto the view's UI thread, because
                                // the zip function runs on whatever thread the requests emit on.
                                headerView.post(()->{
                                    headerView.setup0YuanGou(list1);
                                    headerView.setupShiTiYan(list2);
                                });
                                return list;
                            }
                    ));
        }
        return super.getTaskListObservable(fromNet);
    }
}

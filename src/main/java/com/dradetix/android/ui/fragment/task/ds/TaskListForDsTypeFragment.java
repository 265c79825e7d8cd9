/*
 * Shows a task list limited to one of two special kinds, chosen by an integer type: 0 for
 * zero-price purchase, anything else for trial. It replaces the parent's request, so neither a
 * platform nor a sort type is needed.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.os.Bundle;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * 浏览点赏的列表任务 仅限0元购和免费试用
 */
public class TaskListForDsTypeFragment extends TaskListForDsFragment {
    public static TaskListForDsTypeFragment newInstance(int type) {
        TaskListForDsTypeFragment fragment = new TaskListForDsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType() {
        return getArguments().getInt("type", 0);
    }

    /**
     * 点赏任务
     */
    @Override
    protected Observable<List<TaskListBean>> getTaskListObservable(boolean fromNet) {
        // Any type other than 0 falls through to the trial request. A missing "type" argument
        // defaults to 0.
        return getType() == 0 ? //0-0元购 1-试用
                HttpRepository.getTaskRepository().get0YuanGou(mListDelegate.getPage(), mListDelegate.getPageSize()) :
                HttpRepository.getTaskRepository().getShiTiYan(mListDelegate.getPage(), mListDelegate.getPageSize());
    }
}

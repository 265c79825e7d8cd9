/*
 * Reuses the task list screen to search tasks by keyword. The keyword sits in the arguments and is
 * read on each request. It is passed to getTaskListForGoods with the list delegate's page and page
 * size, and the two other filters are null. startRefresh(String) swaps the keyword and then
 * reloads through the delegate.
 */
package com.dradetix.android.ui.fragment.search;

import android.os.Bundle;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.task.ds.TaskListForDsFragment;

import io.reactivex.Observable;

import java.util.List;

public class SearchTaskFragment extends TaskListForDsFragment {
    public static SearchTaskFragment newInstance(String search) {
        SearchTaskFragment fragment = new SearchTaskFragment();
        Bundle args = new Bundle();
        args.putString("keyword", search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<List<TaskListBean>> getTaskListObservable(boolean isRefresh) {
        String search = getArguments().getString("keyword");
        return HttpRepository.getTaskRepository()
                .getTaskListForGoods(mListDelegate.getPage(), mListDelegate.getPageSize(), null, null, search);
    }


    /**
     * The keyword must be stored before the refresh, because getTaskListObservable reads it from
     * the arguments.
     */
    public void startRefresh(String search) {
        getArguments().putString("keyword", search);
        mListDelegate.startRefresh();
    }
}

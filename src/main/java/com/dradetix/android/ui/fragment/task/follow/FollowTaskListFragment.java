/*
 * Shows the user's collected tasks in a two-column grid. A network load requests the collection
 * page and, if it is empty, shows the recommended tasks instead. In both cases it disables refresh
 * and load-more, and tells a hosting FollowTaskListActivity whether the collection is empty. Other
 * loads map the response straight to its task list. Tapping a cell opens the task details.
 */
package com.dradetix.android.ui.fragment.task.follow;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.task.CollectTaskBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.adapter.task.TaskItemForGoods3;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 收藏的列表任务
 */
public class FollowTaskListFragment extends ListFragment<TaskListBean> {
    @Override
    protected void initData() {
        // Starts the first network load as soon as data initialisation runs, without waiting for a
        // refresh gesture.
        mListDelegate.getNewDataFromNet();
    }

    @Override
    protected ListDelegate<TaskListBean> getListDelegate() {
        return new ListDelegate2<TaskListBean>(){
            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new GridLayoutManager(mContext, 2);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // The span count of 2 must match the GridLayoutManager's column count so the 8dp
                // insets line up with the columns.
                int spacing = DradetixUtils.dip2px(mContext, 8);
                return new GridInsetDecoration(2, spacing, true);
            }

            @Override
            protected Observable<List<TaskListBean>> getRequestObservable(boolean fromNet) {
                // Only network loads inspect the response for emptiness and report it to the host.
                if (fromNet) {
                    return HttpRepository.getTaskRepository().getCollectTaskList(getPage(), getPageSize())
                            .flatMap(new Function<CollectTaskBean, ObservableSource<List<TaskListBean>>>() {
                                @Override
                                public ObservableSource<List<TaskListBean>> apply(CollectTaskBean collectTaskBean) throws Exception {
                                    // An empty collection emits the recommended list in its place,
                                    // so the grid shows recommendations instead of nothing.
                                    if (collectTaskBean.getList().size() == 0) {
                                        // UI changes are posted to mRefreshLayout so they run on
                                        // the UI thread, because this function runs on whatever
                                        // thread the response arrives on.
                                        mRefreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With both gestures off, the user cannot pull to
                                                // reload or page further, so this one response is
                                                // what the screen shows.
                                                mRefreshLayout.setEnableLoadMore(false);
                                                mRefreshLayout.setEnableRefresh(false);
                                                // Other hosts fail the activity check and skip the
                                                // notification, so the fragment still works inside
                                                // them.
                                                if (mActivity instanceof FollowTaskListActivity)    //通知该页面没有数据
                                                    ((FollowTaskListActivity) mActivity).notifyEmpty(true);
                                            }
                                        });
                                        return Observable.just(collectTaskBean.getRecommend_list());
                                    }
                                    // A non-empty collection gets the same gesture set-up, but the
                                    // host is told that data exists.
                                    mRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRefreshLayout.setEnableLoadMore(false);
                                            mRefreshLayout.setEnableRefresh(false);
                                            if (mActivity instanceof FollowTaskListActivity)    //通知该页面有数据
                                                ((FollowTaskListActivity) mActivity).notifyEmpty(false);
                                        }
                                    });
                                    return Observable.just(collectTaskBean.getList());
                                }
                            });
                }
                // Non-network loads skip the empty check and the recommendations, and emit the
                // collection list as it is.
                return HttpRepository.getTaskRepository().getCollectTaskList(getPage(), getPageSize())
                        .map(new Function<CollectTaskBean, List<TaskListBean>>() {
                            @Override
                            public List<TaskListBean> apply(CollectTaskBean collectTaskBean) throws Exception {
                                return collectTaskBean.getList();
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MultiItemTypeAdapter<TaskListBean> adapter = new MultiItemTypeAdapter<>(mContext, mListData);
                adapter.addItemViewDelegate(new TaskItemForGoods3());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Subtracting the header count turns the adapter position into an index
                        // into mListData.
                        TaskDetailsActivity.start(mListData.get(position-getHeaderCount()).getId());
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

/*
 * Shows the comments of one circle post as a paged list. newInstance stores the post id in the
 * arguments, and the list delegate reads it back on every request. A refresh asks for the first
 * page, and a load-more asks for the page after the last loaded comment's id. Each row is drawn by
 * a single PostCommentItem view delegate inside a MultiItemTypeAdapter built over the shared
 * mListData list.
 */
package com.dradetix.android.ui.fragment.circle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.circle.CirclePostCommentBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.adapter.comment.PostCommentItem;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 贴子评论列表
 */
public class PostCommentListFragment extends ListFragment<CirclePostCommentBean> {

    /**
     * Create the fragment through this factory, because getPostId reads the "postId" argument and
     * getArguments returns null on a fragment that was given none.
     */
    public static PostCommentListFragment newInstance(long pid) {
        PostCommentListFragment fragment = new PostCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("postId", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private long getPostId() {
        return getArguments().getLong("postId");
    }

    @Override
    protected ListDelegate<CirclePostCommentBean> getListDelegate() {
        return new ListDelegate2<CirclePostCommentBean>() {
            @Override
            protected Observable<List<CirclePostCommentBean>> getRequestObservable(boolean isRefresh) {
                // The cursor is 0 on a refresh or when nothing is loaded yet. Otherwise it is the
                // id of the last item: comments with ids 90, 85 and 80 give after = 80. The page
                // size from getPageSize sets how many comments come back.
                long after = 0;
                if (!isRefresh && mListData.size() != 0) {
                    after = mListData.get(mListData.size() - 1).getId();
                }
                return HttpRepository.getCircleRepository().getCirclePostCommentList(getPostId(), after,
                    getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is given mListData, the same list the request cursor above reads its
                // last id from.
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(mContext, mListData);
                adapter.addItemViewDelegate(new PostCommentItem(mActivity, new PostCommentItem.OnCheckMoreReplyListener() {
                    @Override
                    public void onCheckMoreReply(int position, CirclePostCommentBean data) {

                    }
                }));

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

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

/*
 * Abstract list delegate that loads a feed of dynamic posts page by page, shows them with three
 * item view types in a multi-type adapter, and handles taps on those items. requestNetData passes
 * a cursor id and page info to the subclass's getRequestObservable. It then hands the result to
 * the base list's success or error callbacks on the main thread. getAdapter registers this
 * delegate as the click, comment and more-comment listener of each built-in item view, so item
 * actions route back here. Delete and block both change the shared mListData and then call
 * refreshData.
 */
package com.dradetix.android.ui.delegate;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.dynamic.DynamicListBaseItem;
import com.dradetix.android.ui.adapter.dynamic.DynamicListItemForMedia;
import com.dradetix.android.ui.adapter.dynamic.DynamicListItemForShare;
import com.dradetix.android.ui.adapter.dynamic.DynamicListItemForText;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.ui.widget.popupwindow.DynamicActionPop;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 动态列表
 */

public abstract class DynamicListDelegate extends ListDelegate<DynamicListBean>
        implements DynamicListBaseItem.OnDynamicItemClickListener
        , DynamicListCommentView.OnCommentClickListener, DynamicListCommentView.OnMoreCommentClickListener
        , MultiItemTypeAdapter.OnItemClickListener {

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The same 12dp is applied left, right and top with no bottom offset, so the gap between
        // two cards comes only from the lower card's top offset.
        int spacing = DradetixUtils.dip2px(mContext, 12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
            }
        };
    }

    @Override
    public void requestNetData(final boolean isRefresh) {
        // Cursor for paging: a refresh or an empty list sends 0, otherwise the id of the last
        // loaded item, e.g. loaded ids 9, 7, 5 send 5. Page and page size are passed as well, and
        // the subclass decides which of them its request uses.
        long dynamicId = isRefresh || mListData.size() <= 0 ? 0 : mListData.get(mListData.size() - 1).getId();

        getRequestObservable(dynamicId, getPage(), getPageSize())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<List<DynamicListBean>>(mContext instanceof IBaseDisposable ? (IBaseDisposable) mContext : null) {
                    @Override
                    protected void onSuccess(List<DynamicListBean> data) {
                        onNetResponseSuccess(data, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the list's own
                        // error state for this refresh or load-more.
                        super.onError(e);
                        onNetResponseError(e, isRefresh);
                    }
                });
    }

    /**
     * 获取网络请求Observable
     *
     * @param dynamicId 动态id
     */
    protected abstract Observable<List<DynamicListBean>> getRequestObservable(long dynamicId, int page, int pageSize);

    @Override
    public RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(mContext, mListData);
        // addExtraDelegate runs after the three built-in item types, so subclasses can register
        // more view types on the same adapter.
        addItemView(adapter, new DynamicListItemForText(mContext));
        addItemView(adapter, new DynamicListItemForMedia(mContext));
        addItemView(adapter, new DynamicListItemForShare(mContext));
        addExtraDelegate(adapter);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Besides registering the item, this wires the delegate as all three of its listeners; an item
     * added to the adapter without this method gets none of them.
     */
    protected void addItemView(MultiItemTypeAdapter<DynamicListBean> adapter, DynamicListBaseItem item) {
        adapter.addItemViewDelegate(item);
        item.setDynamicListener(this);
        item.setOnCommentClickListener(this);
        item.setOnMoreCommentClickListener(this);
    }

    /**
     * Empty by default; this is a hook for subclasses.
     */
    protected void addExtraDelegate(MultiItemTypeAdapter<DynamicListBean> adapter) {
    }

    /* DynamicItemAction 开始 */

    @Override
    public void onItemUserAvatarClick(int position, DynamicListBean dynamic) {
        // Screens are started from the top activity kept by AppManager, not from mContext.
        PersonalCenterActivity.start(AppManager.getAppManager().getTopActivity(), dynamic.getUser());
    }

    @Override
    public void onItemReward(int position, DynamicListBean dynamic, View view) {
        // Rewards are not open yet, so this only shows a toast.
        DradetixUtils.toast("暂未开放");
    }

    @Override
    public void onItemLike(int position, DynamicListBean dynamic, View view) {
        // The clicked view is cast to TextView, so a like trigger that is not a TextView throws
        // ClassCastException; the request is tied to mDisposable.
        HttpRepository.getSocialRepository().handleDynamicLike((TextView)view, dynamic, mDisposable);
    }

    @Override
    public void onItemComment(int position, DynamicListBean dynamic) {
        DynamicDetailsActivity.start(AppManager.getAppManager().getTopActivity(), dynamic);
    }

    @Override
    public void onItemCollect(int position, DynamicListBean dynamic, View tv) {
        HttpRepository.getSocialRepository().handleDynamicCollect((TextView)tv, dynamic, mDisposable);
    }

    @Override
    public void onItemForward(int position, DynamicListBean dynamic) {
        SendDynamicActivity.forwardDynamic(AppManager.getAppManager().getTopActivity(), dynamic);
    }

    @Override
    public void onItemDelete(int position, DynamicListBean dynamic) {
        deleteDynamic(position, dynamic);
    }

    @Override
    public void onItemMore(final int position, final DynamicListBean dynamic, View view) {
        // Both popup callbacks capture the position and item as they were when the menu opened.
        DynamicActionPop pop = new DynamicActionPop(AppManager.getAppManager().getTopActivity(), dynamic);
        pop.setDynamicActionListener(new DynamicActionPop.OnDynamicActionListener() {
            @Override
            public void onDynamicDelete() {
                deleteDynamic(position, dynamic);
            }

            @Override
            public void onDynamicShield() {
                blockDynamic(position, dynamic);
            }
        });
        int marginRight = DradetixUtils.dip2px(mContext, 6);
        // The negative x offset shifts the dropdown 6dp left of the anchor view.
        pop.showAsDropDown(view, -marginRight, 0);
    }

    /* DynamicItemAction 结束 */




    /* CommentAction 开始*/

    @Override
    public void onCommentContentLongClick(DynamicListBean dynamic, int section) {

    }

    @Override
    public void onCommentUserInfoClick(UserInfoBean userInfo) {
        PersonalCenterActivity.start(AppManager.getAppManager().getTopActivity(), userInfo);
    }

    @Override
    public void onCommentContentClick(DynamicListBean dynamic, int section) {
        DynamicDetailsActivity.start(AppManager.getAppManager().getTopActivity(), dynamic);
    }

    @Override
    public void onMoreCommentClick(View view, DynamicListBean dynamic) {
        DynamicDetailsActivity.start(AppManager.getAppManager().getTopActivity(), dynamic);
    }

    /* CommentAction 结束 */


    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Adapter positions count the header views of mHeaderAndFooterWrapper, so the header count
        // is subtracted to index mListData, e.g. one header and position 3 give item 2.
        DynamicDetailsActivity.start(AppManager.getAppManager().getTopActivity(), mListData.get(position - mHeaderAndFooterWrapper.getHeadersCount()));
    }

    /**
     * Removes by the position captured when the action started; it is protected so subclasses can
     * override what happens after a delete.
     */
    protected void deleteDynamicOK(int position, DynamicListBean dynamic) {
        mListData.remove(position);
        refreshData();
    }

    private void deleteDynamic(final int position, final DynamicListBean dynamic) {
        // There is no onError override, so failures are handled only by
        // BaseHandleProgressSubscriber together with mProgressbar.
        RepositoryManager.getInstance(SocialRepository.class)
                .deleteDynamic(dynamic.getId())
                .subscribe(new BaseHandleProgressSubscriber<Object>(mDisposable, mProgressbar) {
                    @Override
                    protected void onSuccess(Object data) {
                        DradetixUtils.toast("删除成功");
                        deleteDynamicOK(position, dynamic);
                    }
                });
    }

    private void blockDynamic(int position, final DynamicListBean dynamic) {
        HttpRepository.getUserRepository().addUserToBlackList(dynamic.getUser_id())
                .subscribe(new BaseHandleProgressSubscriber<Object>(mDisposable, mProgressbar) {
                    @Override
                    protected void onSuccess(Object data) {
                        // remove every dynamic of the blocked user
                        List<DynamicListBean> deleteList = new ArrayList<>();
                        // Matches are collected first and removed afterwards, because removing
                        // from mListData inside the for-each would throw
                        // ConcurrentModificationException.
                        for (DynamicListBean item : mListData) {
                            // getUser_id returns a boxed value, so both sides are unboxed with
                            // longValue; == on two boxed objects would compare references.
                            if (item.getUser_id().longValue() == dynamic.getUser_id().longValue()) {
                                deleteList.add(item);
                            }
                        }
                        mListData.removeAll(deleteList);
                        refreshData();
                    }
                });
    }
}

/*
 * Base screen for lists of chat users. It hands ListActivity a ListDelegate whose refresh,
 * load-more and lazy-load flags come from overridable methods that all return false here. Rows are
 * fetched from the subclass's getRequestObservable. Each row's name, signature and avatar are
 * bound before the convertAdapter hook runs. Taps go to onChatUserItemSelect with the tapped
 * position and the row read from mListData.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public abstract class ChatUserListActivity extends ListActivity<ChatUserBean> {

    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list;
    }

    /**
     * Subclasses override these three flags rather than the delegate, because the delegate's
     * methods just forward to them.
     */
    public boolean isEnableRefreshOverride() {
        return false;
    }

    public boolean isEnableLoadMoreOverride() {
        return false;
    }

    protected boolean isLazyLoadOverride() {
        return false;
    }

    protected abstract Observable<List<ChatUserBean>> getRequestObservable();

    protected abstract void onChatUserItemSelect(int curPos, ChatUserBean chatUserBean);

    protected abstract void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position);

    @Override
    protected ListDelegate<ChatUserBean> getListDelegate() {
        return new ListDelegate<ChatUserBean>() {
            @Override
            public boolean isEnableRefresh() {
                return isEnableRefreshOverride();
            }

            @Override
            public boolean isEnableLoadMore() {
                return isEnableLoadMoreOverride();
            }

            @Override
            public boolean isLazyLoad() {
                return isLazyLoadOverride();
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                // Both outcomes carry isRefresh through to onNetResponseSuccess or
                // onNetResponseError. onError calls super first, so the subscriber's own handling
                // runs before the list is told.
                getRequestObservable().subscribe(new BaseHandleProgressSubscriber<List<ChatUserBean>>(ChatUserListActivity.this, ChatUserListActivity.this) {
                    @Override
                    protected void onSuccess(List<ChatUserBean> chatUserList) {
                        onNetResponseSuccess(chatUserList, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onNetResponseError(e, isRefresh);
                    }
                });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Rows come from mListData and the layout from getAdapterLayoutId, so a subclass
                // can swap in a layout with extra views such as a select icon.
                CommonAdapter<ChatUserBean> adapter = new CommonAdapter<ChatUserBean>(mContext, getAdapterLayoutId(), mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ChatUserBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getNickname());
                        // Only layouts that contain tv_user_signature show the bio; others skip it
                        // without error.
                        if(null != holder.getView(R.id.tv_user_signature)) {
                            holder.setText(R.id.tv_user_signature, bean.getBio());
                        }
                        ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_head), bean.getAvatar());

                        // Runs after the shared fields are set, so a subclass can change or add to
                        // them for this row.
                        convertAdapter(holder, bean, position);
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                        // The position indexes the list currently shown. After a subclass filters
                        // mListData, it may differ from the row's place in the full list.
                        onChatUserItemSelect(position, mListData.get(position));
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

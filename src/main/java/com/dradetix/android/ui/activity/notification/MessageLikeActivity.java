/*
 * Lists either the likes or the forwards the user has received, chosen by the "type" extra. The
 * value "liked" loads likes and sets the matching title, and any other value, including a missing
 * one, loads forwards. Paging sends the last loaded item's id as a cursor, or 0 on refresh, and a
 * refresh also resets the unread count for the same type string. Rows and span text have no click
 * action.
 */
package com.dradetix.android.ui.activity.notification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.adapter.notification.MessageLikeAdapter;
import com.dradetix.android.utils.TextViewUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 收到的赞
 * </pre>
 */
public class MessageLikeActivity extends ListActivity<DigedBean>
        implements TextViewUtils.OnSpanTextClickListener,
        MultiItemTypeAdapter.OnItemClickListener {

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MessageLikeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private boolean isLikeType() {
        // equals is called on the literal, so a missing extra gives false and the screen shows
        // forwards.
        return "liked".equals(getType());
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    public String setCenterTitle() {
        return isLikeType() ? "收到的赞" : "收到的转发";
    }

    @Override
    protected ListDelegate<DigedBean> getListDelegate() {
        ListDelegate<DigedBean> delegate = new ListDelegate<DigedBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // A refresh or an empty list sends 0. Otherwise the last item's id, for example
                // 57, asks for items after it.
                long id = 0;
                if (!isRefresh && mListData.size() != 0) {
                    id = mListData.get(mListData.size() - 1).getId();
                }

                // The map call binds only to the forward request, not to the whole conditional. It
                // copies the forward list into a new List<DigedBean>, which widens the element
                // type and turns a null or empty response into an empty list.
                Observable<List<DigedBean>> observable = isLikeType()
                        ? RepositoryManager.getInstance(SocialRepository.class).getMyDigg(id, getPageSize())
                        : RepositoryManager.getInstance(SocialRepository.class).getMyForward(id, getPageSize())
                        .map(repostedBeans -> {
                            List<DigedBean> digedBeans = new ArrayList<>();
                            if (repostedBeans != null && repostedBeans.size() > 0) {
                                digedBeans.addAll(repostedBeans);
                            }
                            return digedBeans;
                        });
                observable.subscribe(new BaseHandleSubscriber<List<DigedBean>>(mDisposable) {
                    @Override
                    protected void onSuccess(List<DigedBean> list) {
                        onNetResponseSuccess(list, isRefresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Base error handling runs first, then the delegate settles its refresh or
                        // load-more state.
                        onNetResponseError(t, isRefresh);
                    }
                });

                // Only a refresh resets the unread count. The type string itself names which count
                // to reset, and the result is ignored.
                if (isRefresh) {
                    RepositoryManager.getInstance(UserRepository.class)
                            .clearUserMessageCount(getType())
                            .subscribe(new BaseHandleSubscriber<Object>(mDisposable) {
                                @Override
                                protected void onSuccess(Object o) {

                                }
                            });
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MessageLikeAdapter adapter = new MessageLikeAdapter(mContext,
                        R.layout.item_message_like_list,
                        mListData) {
                    @Override
                    public int getStartPosition() {
                        return 10;
                    }
                };
                adapter.setOnSpanTextClickListener(MessageLikeActivity.this);
                adapter.setOnItemClickListener(MessageLikeActivity.this);
                return adapter;
            }
        };
        return delegate;
    }

    @Override
    public void setSpanText(int clickedStart, int clickedEnd, long userId, TextView view, boolean longClick) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}

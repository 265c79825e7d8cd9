/*
 * Shows the notification overview, one row per notification category with icon, title, latest
 * text, time and unread badge. The ListDelegate fetches the whole list from UserRepository on each
 * request, and the adapter binds it from mListData. The activity itself is the click listener and
 * routes a tapped row by its type to the matching screen. onResume reloads the list whenever rows
 * are already shown, so unread counts cleared on those screens are picked up on return.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.BadgeView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NotificationListActivity extends ListActivity<NotificationBean>
        implements MultiItemTypeAdapter.OnItemClickListener {
    @Override
    public String setCenterTitle() {
        return "通知";
    }

    @Override
    protected ListDelegate<NotificationBean> getListDelegate() {
        return new ListDelegate<NotificationBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // getNotificationList takes no paging arguments, so refresh and load-more both
                // fetch the full list; isRefresh is only passed through to the response handlers.
                RepositoryManager.getInstance(UserRepository.class)
                        .getNotificationList()
                        .subscribe(new BaseHandleSubscriber<List<NotificationBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<NotificationBean> bean) {
                                onNetResponseSuccess(bean, isRefresh);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                onNetResponseError(throwable, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<NotificationBean> adapter =
                        new CommonAdapter<NotificationBean>(mContext,
                                R.layout.item_home_notification, mListData) {
                            // Every view in the row is set on each bind, so recycled rows carry
                            // nothing over. The icon is a drawable resource id taken from the
                            // bean. The unread count passes through
                            // ConvertUtils.messageNumberConvert as a string, which is parsed back
                            // to an int for the BadgeView.
                            @Override
                            protected void convert(ViewHolder viewHolder, NotificationBean item, int position) {
                                ((ImageView) viewHolder.getView(R.id.iv_notification))
                                        .setImageDrawable(getResources().getDrawable(item.getHeadResId()));
                                viewHolder.setText(R.id.tv_notification_name, item.getTitle());
                                viewHolder.setText(R.id.tv_notification_content, item.getNotification());
                                viewHolder.setText(R.id.tv_notification_time,
                                        TimeUtils.getTimeFriendlyNormal(item.getTime()));
                                ((BadgeView) viewHolder.getView(R.id.tv_notification_tip))
                                        .setBadgeCount(Integer.parseInt(ConvertUtils.messageNumberConvert(item.getUnreadCount())));
                            }
                        };
                // The activity implements OnItemClickListener, so row clicks land in onItemClick
                // below.
                adapter.setOnItemClickListener(NotificationListActivity.this);
                return adapter;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty list is not refetched here. When rows exist, coming back to this screen pulls
        // fresh data, so counts cleared elsewhere, such as on the reward screen's refresh, update
        // here.
        if (!mListDelegate.getListData().isEmpty())
            mListDelegate.getNewDataFromNet();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position includes header rows, so the header count is subtracted before indexing the
        // data: with one header, position 3 reads item 2. The item's type selects the target
        // screen, and a type without a case, such as 4 or 7, does nothing.
        switch (mListDelegate.getListData()
                .get(position-mListDelegate.getHeaderCount()).getType()) {
            case 0:
                DradetixUtils.startActivity(SysMessageListActivity.class);
                break;
            case 1:
                DradetixUtils.startActivity(MessageCommentActivity.class);
                break;
            case 2:
                // Types 2 and 9 share MessageLikeActivity and are told apart by the string passed
                // to it.
                MessageLikeActivity.start(this, "liked");
                break;
            case 3:
                // Type 3 opens no screen and only shows a toast.
                DradetixUtils.toast("暂未开放");
                break;
            case 5:
                // Type 5 passes 1, which NotificationReviewListActivity treats as group
                // applications, while type 6 passes 0 for friend applications.
                NotificationReviewListActivity.start(this, 1);
                break;
            case 6:
                NotificationReviewListActivity.start(this, 0);
                break;
            case 8:
                DradetixUtils.startActivity(MessageRewardActivity.class);
                break;
            case 9:
                MessageLikeActivity.start(this, "forward");
                break;
            case 10:
                FollowFansListActivity.start(this, null, false);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses are not consumed.
        return false;
    }
}

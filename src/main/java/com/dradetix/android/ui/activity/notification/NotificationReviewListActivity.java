/*
 * Lists friend or group join applications. The int "type" extra that start puts in the intent
 * picks the kind: 0, or no extra, means friend applications, and any other value means group ones.
 * That choice drives the title, the repository query, which unread count a refresh clears, the
 * adapter, and the review and clear requests. Each row shows the other party, reason, time and
 * status, with an agree button on pending applications from others. The top-right button opens a
 * popup that clears every application of this kind on the server and then empties the local list.
 */
package com.dradetix.android.ui.activity.notification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.GroupOrFriendReviewBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.widget.popupwindow.ActionPopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描    述：好友或者加群申请
 */
public class NotificationReviewListActivity
        extends ListActivity<GroupOrFriendReviewBean> {

    /**
     * Stores type as the "type" extra; pass 0 for friend applications and any other value for
     * group applications.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, NotificationReviewListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Read from the intent on each call rather than cached; getIntExtra falls back to 0, so an
     * intent without the extra shows friend applications.
     */
    private boolean isFriendReview() {
        return getIntent().getIntExtra("type", 0) == 0;
    }
    @Override
    public String setCenterTitle() {
        return isFriendReview() ? "好友申请" : "加群申请";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.topbar_more_black;
    }

    /**
     * After the base handling, the right-hand image button opens the clear popup.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        showClearNotificationReviewPop();
    }

    @Override
    protected ListDelegate<GroupOrFriendReviewBean> getListDelegate() {
        return new ListDelegate<GroupOrFriendReviewBean>(){

            @Override
            public void requestNetData(final boolean isRefresh) {
                // Offset paging: a refresh requests from 0 and a load-more from the number of rows
                // already held, so 15 loaded rows make the next request start at 15.
                int page = isRefresh ? 0 : mListData.size();
                RepositoryManager.getInstance(UserRepository.class)
                        .getFriendOrGroupReviewList(page, getPageSize(), isFriendReview())
                        .subscribe(new BaseHandleSubscriber<List<GroupOrFriendReviewBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<GroupOrFriendReviewBean> bean) {
                                onNetResponseSuccess(bean, isRefresh);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                onNetResponseError(throwable, isRefresh);
                            }
                        });
                // Only a refresh resets the server-side unread count, under "friend" or "group" to
                // match the list kind; the response is ignored.
                if(isRefresh){
                    RepositoryManager.getInstance(UserRepository.class)
                            .clearUserMessageCount(isFriendReview()?"friend":"group")
                            .subscribe(new BaseHandleSubscriber<Object>(mDisposable) {
                                @Override
                                protected void onSuccess(Object bean) {
                                }});
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is chosen by list kind; both bind the same row layout and the same
                // list data from mListDelegate.
                return isFriendReview() ? getFriendReviewAdapter(): getGroupReviewAdapter();
            }
        };
    }

    /**
     * Binds group applications. The applicant comes from user_data and the target group from
     * group_data; when group_data is null, a fixed placeholder replaces the group name.
     */
    private CommonAdapter getGroupReviewAdapter() {
        // 加群申请
        return new CommonAdapter<GroupOrFriendReviewBean>(this, R.layout.item_notification_review, mListDelegate.getListData()) {
            @Override
            protected void convert(ViewHolder holder, GroupOrFriendReviewBean reviewBean, int position) {
                // Listeners are set again on every bind, so a recycled row acts on the bean it
                // currently shows.
                holder.getView(R.id.iv_headpic).setOnClickListener(view -> {
                    toUserCenter(reviewBean.getUser_data());
                });
                ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_headpic),
                        reviewBean.getUser_data().getAvatar());
                holder.setText(R.id.tv_name, reviewBean.getUser_data().getName());
                // Only this adapter shows the group line; friend rows never touch tv_group_name.
                holder.getView(R.id.tv_group_name).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_group_name,
                        "申请加入" + (reviewBean.getGroup_data() == null ? "[该群已解散]"
                                : reviewBean.getGroup_data().getName()));
                // The reason line hides when information is empty; the own-application branch
                // below can show it again with other text.
                holder.getView(R.id.tv_reason).setVisibility(TextUtils.isEmpty(reviewBean.getInformation())?View.GONE: View.VISIBLE);
                holder.setText(R.id.tv_reason,
                        "理由：" + reviewBean.getInformation());
                // If created_at fails to parse, the exception is dropped and tv_time keeps its
                // previous text.
                try {
                    holder.setText(R.id.tv_time,
                            TimeUtils.getTimeFriendlyNormal(TimeUtils.string2MillisDefaultLocal(reviewBean.getCreated_at())));
                } catch (Exception e) {
                }

                // Status 0 means pending, 1 shows as agreed and any other non-zero value as
                // rejected. The reviewer's name goes on a line above the result only when a
                // reviewer exists and is not the current user. For example, status 1 reviewed by
                // another user shows that user's name, a newline, then the agreed text.
                if (reviewBean.getStatus() != 0) {
                    String NameStr = "";
                    if (reviewBean.getShenhe_user_data() != null && reviewBean.getShenhe_user_data().getUser_id() != AppUtils.getCurrentUserId()) {
                        NameStr = reviewBean.getShenhe_user_data().getName();
                    }
                    holder.setText(R.id.tv_state, (TextUtils.isEmpty(NameStr) ? NameStr : NameStr + "\n")
                            + (reviewBean.getStatus() == 1 ? "已同意" : "已拒绝"));
                } else {
                    holder.setText(R.id.tv_state,
                            "等待验证");
                }
                // 判断是否是自己发起的申请
                if (reviewBean.getUser_data().getUser_id() == AppUtils.getCurrentUserId()) {
                    // When the current user sent the application, the reason line is replaced by a
                    // sent notice, the agree button hides and the status shows. Otherwise a
                    // pending row shows only the agree button, and a decided row shows only the
                    // status.
                    holder.setText(R.id.tv_reason, "已发送验证消息");
                    holder.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_agree).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_state).setVisibility(reviewBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
                    holder.getView(R.id.tv_agree).setVisibility(reviewBean.getStatus() == 0 ? View.VISIBLE : View.GONE);
                }

                // The button sends an agree; once the status changes, the row rebinds with the
                // button hidden.
                holder.getView(R.id.tv_agree).setOnClickListener(view -> {
                    requestAgreeOrInjectApply(reviewBean, true);
                });
            }
        };
    }

    /**
     * Binds friend applications, whose other party comes from friend_data; a null friend_data
     * skips the avatar load.
     */
    private CommonAdapter getFriendReviewAdapter() {
        // 好友申请
        return new CommonAdapter<GroupOrFriendReviewBean>(this, R.layout.item_notification_review, mListDelegate.getListData()) {
            @Override
            protected void convert(ViewHolder holder, GroupOrFriendReviewBean reviewBean, int position) {
                holder.getView(R.id.iv_headpic).setOnClickListener(view -> {
                    toUserCenter(reviewBean.getFriend_data());
                });
                if (reviewBean.getFriend_data() != null)
                    ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_headpic),
                            reviewBean.getFriend_data().getAvatar());
                holder.setText(R.id.tv_name, reviewBean.getFriend_data() == null ? "" :
                        reviewBean.getFriend_data().getName());
                // Without a reason the row shows a fixed request text; with one, it shows the
                // reason after a label.
                holder.setText(R.id.tv_reason,
                        TextUtils.isEmpty(reviewBean.getInformation())?"请求加你为好友": "理由：" + reviewBean.getInformation());
                // This later call decides the shown name: a placeholder when friend_data is null,
                // the friend's name otherwise.
                holder.setText(R.id.tv_name,
                        reviewBean.getFriend_data() == null?"该用户已删除": reviewBean.getFriend_data().getName());
                holder.setText(R.id.tv_reason,
                        TextUtils.isEmpty(reviewBean.getInformation())?"请求加你为好友": "理由：" + reviewBean.getInformation());
                try {
                    holder.setText(R.id.tv_time,
                            TimeUtils.getTimeFriendlyNormal(TimeUtils.string2MillisDefaultLocal(reviewBean.getCreated_at())));
                } catch (Exception e) {
                }

                // Decided friend rows show only agreed or rejected, with no reviewer name.
                if (reviewBean.getStatus() != 0) {
                    holder.setText(R.id.tv_state,
                            (reviewBean.getStatus() == 1 ? "已同意" : "已拒绝"));
                } else {
                    holder.setText(R.id.tv_state,
                            "等待验证");
                }
                // 判断是否是自己发起的申请
                if (reviewBean.getUser_id().equals(String.valueOf(AppUtils.getCurrentUserId()))) {
                    // Ownership is checked by comparing the string user_id with the current user
                    // id turned into a string. The group adapter compares numeric ids from
                    // user_data instead. Own applications show the sent notice and the status;
                    // other rows follow the same pending or decided rule as group rows.
                    holder.setText(R.id.tv_reason, "已发送验证消息");
                    holder.getView(R.id.tv_agree).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_state).setVisibility(reviewBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
                    holder.getView(R.id.tv_agree).setVisibility(reviewBean.getStatus() == 0 ? View.VISIBLE : View.GONE);
                }

                holder.getView(R.id.tv_agree).setOnClickListener(view -> {
                    requestAgreeOrInjectApply(reviewBean, true);
                });
            }
        };
    }

    /**
     * Shared by both adapters' avatar clicks, which pass friend_data or user_data depending on
     * list kind.
     */
    private void toUserCenter(UserInfoBean userInfoBean) {
        PersonalCenterActivity.start(this, userInfoBean);
    }

    /**
     * Built on the first tap of the right button and reused after that.
     */
    private ActionPopupWindow mClearReviewPop;
    private void showClearNotificationReviewPop() {
        if (mClearReviewPop == null) {
            mClearReviewPop = ActionPopupWindow.builder()
                    .item1Str("清空验证信息")
                    .item1Color(ContextCompat.getColor(this, R.color.important_for_theme))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(this)
                    .item1ClickListener(() -> {
                        // The popup hides before the clear request starts.
                        mClearReviewPop.hide();
                        clearApplyList();
                    })
                    .bottomClickListener(() -> mClearReviewPop.hide())
                    .build();
        }
        mClearReviewPop.show();
    }

    /**
     * Sends the decision for one application, with the list kind choosing friend or group. On
     * success the bean's status is set locally to 1 for agree or 2 otherwise, and
     * mListDelegate.refreshData() is called so rows rebind with the new status.
     */
    private void requestAgreeOrInjectApply(GroupOrFriendReviewBean reviewBean, boolean isAgree) {
        RepositoryManager.getInstance(UserRepository.class)
                .reviewApply(reviewBean.getId(), isAgree, isFriendReview())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object bean) {
                        reviewBean.setStatus(isAgree ? 1 : 2);
                        mListDelegate.refreshData();
                    }
                });
    }

    /**
     * Clears every application of the current kind on the server. The local list is emptied only
     * on success, so a failed request leaves the rows in place.
     */
    private void clearApplyList(){
        RepositoryManager.getInstance(UserRepository.class)
                .clearApplyList(isFriendReview())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object bean) {
                        mListDelegate.getListData().clear();
                        mListDelegate.refreshData();
                    }
                });
    }
}

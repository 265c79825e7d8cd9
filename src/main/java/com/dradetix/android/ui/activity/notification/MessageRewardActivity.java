/*
 * Shows a paged list of reward records received by the current user, with the running total in a
 * header text view. The ListDelegate built in getListDelegate requests pages from
 * SocialRepository. It writes the total into mTvTotal and passes each page's rows to
 * onNetResponseSuccess, which works on the mListData the adapter binds from. A refresh also asks
 * UserRepository to clear the reward unread count, and tapping a row opens that row's user in
 * PersonalCenterActivity.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.NotificationRewardedBean;
import com.dradetix.android.entity.notification.RewardedRecordBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 描    述：收到的打赏
 */
public class MessageRewardActivity extends ListActivity<NotificationRewardedBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received_reward;
    }

    /**
     * Bound by MessageRewardActivity_ViewBinding to R.id.tv_total in the activity layout and
     * rewritten on every successful page load.
     */
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @Override
    public String setCenterTitle() {
        return "收到的打赏";
    }

    @Override
    protected ListDelegate<NotificationRewardedBean> getListDelegate() {
        return new ListDelegate<NotificationRewardedBean>() {
            @Override
            public void requestNetData(final boolean isRefresh) {
                // The page argument is an offset, not a page number: a refresh starts from 0 and a
                // load-more passes the count already held, so with 20 rows loaded the next request
                // starts at 20.
                int page = isRefresh ? 0 : mListData.size();
                RepositoryManager.getInstance(SocialRepository.class)
                        .getRewardedRecordList(page, getPageSize())
                        .subscribe(new BaseHandleSubscriber<RewardedRecordBean>(mDisposable) {
                            @Override
                            protected void onSuccess(RewardedRecordBean bean) {
                                // The total is rewritten from every response, load-more pages
                                // included, so it shows the figure from the latest response; the
                                // number goes through ConvertUtils.format with 10 before display.
                                mTvTotal.setText(String.format("累计获得打赏：%s ", ConvertUtils.format(bean.getNum(), 10)));
                                // bean.getData() carries the page rows, and isRefresh is passed
                                // along so the base list can tell a refresh from a load-more.
                                onNetResponseSuccess(bean.getData(), isRefresh);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                // The error goes through BaseHandleSubscriber's own handling
                                // first, then to onNetResponseError with the same isRefresh flag
                                // as the request.
                                onNetResponseError(throwable, isRefresh);
                            }
                        });
                // Only a refresh clears the server-side "reward" unread count; loading further
                // pages leaves it alone. The call runs alongside the list request, not after it,
                // and its result is ignored.
                if(isRefresh){
                    RepositoryManager.getInstance(UserRepository.class)
                            .clearUserMessageCount("reward")
                            .subscribe(new BaseHandleSubscriber<Object>(mDisposable) {
                                @Override
                                protected void onSuccess(Object bean) {
                                }});
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<NotificationRewardedBean> adapter =
                        new CommonAdapter<NotificationRewardedBean>(mContext,
                                R.layout.item_received_rewarded, mListData) {
                            @Override
                            protected void convert(ViewHolder holder, NotificationRewardedBean bean, int position) {
                                // A row without a user sets no avatar or name, so a recycled view
                                // keeps what it showed last; amount and time are set on every
                                // bind.
                                if(bean.getUser() != null){
                                    ImageLoader.loadUserHead((ImageView) holder.getView(R.id.avatar),
                                            bean.getUser().getAvatar());
                                    holder.setText(R.id.tv_name, bean.getUser().getName());
                                }
                                // The amount is formatted the same way as the total, with
                                // ConvertUtils.format and 10, and followed by a fixed unit label.
                                holder.setText(R.id.tv_num,
                                        String.format("打赏了%s %s", ConvertUtils.format(bean.getAmount(), 10), "源点"));
                                holder.setText(R.id.tv_time, bean.getCreated_at());
                            }
                        };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position is used directly as the index into mListData, so row positions
                        // map one to one onto list indices here.
                        PersonalCenterActivity.start(MessageRewardActivity.this, mListData.get(position).getUser());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}

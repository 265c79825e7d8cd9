/*
 * Shows system notifications as a paged list inside the shared list activity. The anonymous list
 * delegate loads each page from the social repository and forwards the result or error to the base
 * list, and every refresh also asks the server to mark all system messages read. Rows show each
 * notification's content and a friendly form of its creation time.
 */
package com.dradetix.android.ui.activity.notification;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.TSPNotificationBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SysMessageListActivity extends ListActivity<TSPNotificationBean> {

    @Override
    protected ListDelegate<TSPNotificationBean> getListDelegate() {
        // The delegate supplies both the network loading and the adapter, and both work on the
        // inherited mListData list.
        return new ListDelegate<TSPNotificationBean>() {

            @Override
            public void requestNetData(final boolean isRefresh) {

                // A refresh starts from offset 0, while loading more starts after the rows already
                // held; with 20 rows loaded the next request asks for getPageSize() items from
                // offset 20.
                int offset = isRefresh ? 0 : mListData.size();

                // 加载列表数据
                RepositoryManager.getInstance(SocialRepository.class).getSysMessageList(offset,getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<TSPNotificationBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<TSPNotificationBean> data) {
                                // The page is forwarded with the same isRefresh flag that chose
                                // the offset, so success and error reports match the request that
                                // produced them.
                                onNetResponseSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The subscriber's own error handling runs first, then the list is
                                // told that this load failed.
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });


                // 全部标记为已读
                if(isRefresh) {
                    // This runs only on refresh, alongside the list request and not after it, and
                    // its response is ignored.
                    RepositoryManager.getInstance(SocialRepository.class).markAllSysMessageRead()
                            .subscribe(new BaseHandleSubscriber<Object>(mDisposable) {
                                @Override
                                protected void onSuccess(Object data) {

                                }
                            });
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter binds mListData directly, so it reads the same list whose size sets
                // the next offset.
                return new CommonAdapter<TSPNotificationBean>(mContext, R.layout.item_sys_message_list, mListData) {
                    @Override
                    protected void convert(final ViewHolder holder, final TSPNotificationBean data, int position) {
                        // The displayed text comes from the nested data object, not from the bean
                        // itself.
                        holder.setText(R.id.tv_notification_content, data.getData().getContent());
                        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.getCreated_at()));
                    }
                };
            }

        };
    }


    @Override
    public String setCenterTitle() {
        return "系统消息";
    }
}

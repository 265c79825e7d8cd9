/*
 * Lists the notices of one group. The ListActivity base drives the ListDelegate: requestNetData
 * fetches the notices for the "groupId" extra, and hands the result or the error to the base's
 * onNetResponse methods. The adapter renders each notice from the shared mListData. Tapping a row
 * opens the details screen, and a group owner's right action opens the release screen. onResume
 * fetches again, so changes made in those child screens show up on return.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupNoticeActivity extends ListActivity<NoticeItemBean> {

    /**
     * Set when the release screen is opened and never cleared. It makes onResume reload even while
     * the list is still empty.
     */
    private boolean mReleaseOpened;

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupNoticeActivity.class);
        intent.putExtra("groupId",groupId);
        activity.startActivity(intent);
    }

    @Override
    public String setCenterTitle() {
        return "公告列表";
    }

    @Override
    public String setRightText() {
        // Non-owners get null instead of the text.
        return IMHelper.getInstance().isGroupOwner(getGroupId()) ? "发布" : null;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        mReleaseOpened = true;
        ReleaseNoticeActivity.startRelease(this,getGroupId());
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return once data has been shown, so notices published, edited or
        // deleted in the child screens appear. An empty list is reloaded only once the release
        // screen has been opened.
        if (!mListDelegate.getListData().isEmpty() || mReleaseOpened){
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    protected ListDelegate<NoticeItemBean> getListDelegate() {
        return new ListDelegate<NoticeItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // The request takes no page argument, so each call fetches the whole list;
                // isRefresh is only passed on to the base callbacks.
                RepositoryManager.getInstance(IMRepository.class)
                        .getChatGroupNoticeList(getGroupId())
                        .subscribe(new BaseHandleSubscriber<List<NoticeItemBean>>(ChatGroupNoticeActivity.this) {
                            @Override
                            protected void onSuccess(List<NoticeItemBean> noticeItemBeans) {
                                onNetResponseSuccess(noticeItemBeans,isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The subscriber's own error handling runs first, then the list's
                                // error state is updated.
                                super.onError(t);
                                onNetResponseError(t,isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter wraps mListData itself, so a row position indexes straight into the
                // loaded notices.
                CommonAdapter<NoticeItemBean> adapter = new CommonAdapter<NoticeItemBean>(mContext,
                        R.layout.item_chat_group_notice, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, NoticeItemBean item, int position) {
                        holder.setText(R.id.tv_notice_title,
                                TextUtils.isEmpty(item.getTitle())? "" : item.getTitle());
                        holder.setText(R.id.tv_notice_content,
                                TextUtils.isEmpty(item.getContent())? "" : item.getContent());
                        holder.setText(R.id.tv_notice_user_name,
                                !TextUtils.isEmpty(item.getAuthor()) ? item.getAuthor() : "");
                        // created_at is in seconds, so it is scaled to milliseconds. The L keeps
                        // the product long: 1700000000 becomes 1700000000000 instead of
                        // overflowing int.
                        holder.setText(R.id.tv_notice_time, TimeUtils.getTimeFriendlyNormal(item.getCreated_at() * 1000L));
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The clicked bean is passed whole, so the details screen shows this copy
                        // without refetching.
                        ChatGroupNoticeDetailsActivity.start(ChatGroupNoticeActivity.this,getGroupId(),mListData.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }


}

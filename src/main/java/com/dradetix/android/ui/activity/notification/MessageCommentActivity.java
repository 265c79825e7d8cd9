/*
 * Lists the comments the user has received, page by page, and lets the user reply to them. Each
 * request passes the id of the last loaded item as a cursor, or 0 on refresh, and a refresh also
 * resets the "commented" unread count. Tapping a row that is neither the user's own nor deleted
 * opens a reply dialog, and sending posts a comment on the same target. Dynamic clicks open that
 * dynamic's details, while span-text clicks and long presses do nothing.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.adapter.notification.MessageCommentAdapter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.TextViewUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * <pre>
 * 收到的评论
 * </pre>
 */
public class MessageCommentActivity extends ListActivity<CommentedBean>
        implements TextViewUtils.OnSpanTextClickListener,
        MultiItemTypeAdapter.OnItemClickListener,
        MessageCommentAdapter.OnDynamicClickListener {

    @Override
    public String setCenterTitle() {
        return "收到的评论";
    }

    @Override
    protected ListDelegate<CommentedBean> getListDelegate() {
        ListDelegate<CommentedBean> delegate = new ListDelegate<CommentedBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Cursor for the page. A refresh or an empty list sends 0. Loading more after a
                // list whose last item has id 57 sends 57.
                int id = 0;
                if (!isRefresh && mListData.size() != 0) {
                    id = mListData.get(mListData.size() - 1).getId().intValue();
                }

                RepositoryManager.getInstance(UserRepository.class)
                        .getMyComments(id, getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<CommentedBean>>(MessageCommentActivity.this) {
                            @Override
                            protected void onSuccess(List<CommentedBean> list) {
                                onNetResponseSuccess(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Base error handling runs first, then the delegate updates its
                                // refresh or load-more state.
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });

                // The unread count is reset only on refresh, in parallel with the list request,
                // and its result is ignored.
                if (isRefresh) {
                    RepositoryManager.getInstance(UserRepository.class)
                            .clearUserMessageCount("commented")
                            .subscribe(new BaseHandleSubscriber<Object>(MessageCommentActivity.this) {
                                @Override
                                protected void onSuccess(Object o) {

                                }
                            });
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MessageCommentAdapter adapter = new MessageCommentAdapter(mContext,
                        R.layout.item_message_comment_list,
                        mListData) {
                    @Override
                    public int getStartPosition() {
                        return 10;
                    }
                };
                adapter.setOnSpanTextClickListener(MessageCommentActivity.this);
                adapter.setOnItemClickListener(MessageCommentActivity.this);
                adapter.setOnDynamicClickListener(MessageCommentActivity.this);
                return adapter;
            }
        };
        return delegate;
    }

    @Override
    public void setSpanText(int clickedStart, int clickedEnd, long userId, TextView view, boolean longClick) {

    }

    @Override
    public void onDynamicClickWithoutUserInfo(DynamicListBean dynamicBean) {
        DynamicDetailsActivity.start(this, dynamicBean);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Replies are offered only on others' comments that are not deleted. Other rows do
        // nothing.
        if (mListDelegate.getListData().get(position).getUser_id() != AppUtils.getCurrentUserId()
                && !mListDelegate.getListData().get(position).getIsDelete()) {
            // Values are read now, so the dialog's later send does not depend on how the list
            // changes meanwhile. The reply goes to the comment's target, follows this comment, and
            // is addressed to its author.
            long feed_id = mListDelegate.getListData().get(position).getTarget_id();
            long comments_follow_id = mListDelegate.getListData().get(position).getId();
            long reply_to_user_id = mListDelegate.getListData().get(position).getUser_id();
            // Current user id followed by the time in seconds, as text. User 42 at 1000 seconds
            // gives "421000".
            String comment_mark = AppUtils.getCurrentUserId() + "" + System.currentTimeMillis() / 1000;

            EditTextDialog editTextDialog = new EditTextDialog(this, true);
            editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                @Override
                public void onInputOk(String content) {
                    RepositoryManager.getInstance(SocialRepository.class)
                            .sendComment(content, feed_id, reply_to_user_id, comment_mark, comments_follow_id)
                            .subscribe(new BaseHandleProgressSubscriber<Object>(MessageCommentActivity.this, MessageCommentActivity.this) {
                                @Override
                                protected void onSuccess(Object o) {
                                    DradetixUtils.toast("发送成功");
                                }
                            });
                }
            });
            // Hint is the reply string resource filled with the commenter's name.
            editTextDialog.setHintText(getString(R.string.reply, mListDelegate.getListData().get(position).getCommentUserInfo().getName()));
            editTextDialog.showDialog();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

}

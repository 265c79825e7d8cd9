/*
 * Shows the replies under one comment of a post and lets the user answer the parent comment or any
 * reply. The parent comment arrives as a serializable "data" extra and is read back from the
 * intent wherever it is needed. The list delegate pages replies from SocialRepository, using the
 * id of the last loaded reply as the cursor, and the adapter prefixes nested replies with "author
 * 回复 target：" and makes the names clickable. Tapping a row or the bottom comment view opens one
 * shared input dialog, whose send goes through sendComment, which puts the new reply at the top
 * and raises the parent's reply count.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.google.gson.Gson;
import com.klinker.android.link_builder.Link;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicCommentDetailsActivity extends ListActivity<DynamicCommentBean> {

    private EditTextDialog mEditTextDialog;

    /**
     * The caller passes the parent comment, and getParentCommentData later reads it back with
     * getSerializableExtra under the same "data" key.
     */
    public static void start(Activity context, DynamicCommentBean parentCommentData) {
        Intent intent = new Intent(context, DynamicCommentDetailsActivity.class);
        intent.putExtra("data", parentCommentData);
        context.startActivity(intent);
    }

    /**
     * sendComment changes the bean returned here, and updateReplyCount reads the count back
     * through another call, so those updates show only if repeated calls yield the same instance.
     */
    private DynamicCommentBean getParentCommentData() {
        return (DynamicCommentBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public String setCenterTitle() {
        // The title is the parent's reply count followed by the "replies" suffix; updateReplyCount
        // rebuilds the same text after a send.
        return getParentCommentData().getReply_num() + "条回复";
    }

    @Override
    protected com.dradetix.baseproject.delegate.ListDelegate<DynamicCommentBean> getListDelegate() {
        return new com.dradetix.baseproject.delegate.ListDelegate<DynamicCommentBean>() {

            @Override
            public void requestNetData(boolean isRefresh) {
                // Cursor for paging: a refresh sends 0, and a load-more sends the id of the last
                // loaded reply, e.g. with replies 50, 48, 45 loaded it sends 45; an empty list
                // also sends 0.
                long lastId = 0;
                if (!isRefresh) {
                    if (mListData.size() != 0) {
                        lastId = mListData.get(mListData.size() - 1).getId();
                    } else {
                        lastId = 0;
                    }
                }
                // The request carries the post id (commentable id), the parent comment id, the
                // cursor and the page size, and both callbacks pass the same isRefresh flag so the
                // base list knows whether to replace or append.
                RepositoryManager.getInstance(SocialRepository.class)
                        .getReplyListFromDynamic(getParentCommentData().getCommentable_id(), getParentCommentData().getId(), lastId, getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<DynamicCommentBean>>(DynamicCommentDetailsActivity.this) {
                            @Override
                            protected void onSuccess(List<DynamicCommentBean> t) {
                                onNetResponseSuccess(t, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so the subscriber's own error handling
                                // happens before the list is told.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {

                // Read once when the adapter is built and compared with each row's follow id to
                // tell direct replies from replies to other replies.
                long mParentCommentId = getParentCommentData().getId();

                CommonAdapter<DynamicCommentBean> adapter = new CommonAdapter<DynamicCommentBean>(mContext, R.layout.item_dynamic_comment_list, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, DynamicCommentBean dynamicCommentBean, int position) {


                        holder.setText(R.id.tv_name, dynamicCommentBean.getUser().getName());
                        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(dynamicCommentBean.getCreated_at()));
                        // A reply whose follow id equals the parent id shows only its body; any
                        // other goes through handleName. Example: parent id 10, a row with follow
                        // id 10 shows "hi", while follow id 12 shows "A 回复 B：hi".
                        String contentTxt = mParentCommentId == dynamicCommentBean.getComments_follow_id()
                                ? dynamicCommentBean.getBody() : handleName(dynamicCommentBean, mParentCommentId);

                        holder.setText(R.id.tv_content, contentTxt);

                        // The links turn the names inside the content into tappable spans that
                        // open that user's profile; the text is converted only when at least one
                        // link exists.
                        List<Link> links = setLiknks(holder, dynamicCommentBean, mParentCommentId);

                        if (!links.isEmpty()) {
                            ConvertUtils.stringLinkConvert((TextView) holder.getView(R.id.tv_content), links);
                        }

                        TextView tvTag = holder.getView(R.id.tv_top_flag);
                        tvTag.setVisibility(dynamicCommentBean.isPinned() ? View.VISIBLE : View.GONE);
                        tvTag.setText("置顶");


                        ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_headpic), dynamicCommentBean.getUser().getAvatar());

                        setUserInfoClick(holder.getView(R.id.tv_name), dynamicCommentBean.getUser());
                        setUserInfoClick(holder.getView(R.id.iv_headpic), dynamicCommentBean.getUser());
                    }
                };

                // Tapping a row addresses the dialog to that reply; long press returns false, so
                // it is not consumed.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        showInputDialog(mListData.get(position));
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

    @Override
    protected void initView() {
        super.initView();
        // The bottom comment view passes null, which makes the dialog and sendComment address the
        // parent comment.
        findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog(null);
            }
        });
    }

    protected void setUserInfoClick(View view, UserInfoBean userInfoBean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalCenterActivity.start(DynamicCommentDetailsActivity.this, userInfoBean);
            }
        });
    }

    protected List<Link> setLiknks(ViewHolder holder, DynamicCommentBean dynamicCommentBean, long mParentCommentId) {
        List<Link> links = new ArrayList();
        // Only a nested reply gets a link for the user it answers, and only when the reply user id
        // is nonzero and that user's name is set.
        if (dynamicCommentBean.getComments_follow_id() != mParentCommentId) {//不是一级评论
            if (dynamicCommentBean.getReply() != null && dynamicCommentBean.getReply_user() != 0 && dynamicCommentBean.getReply().getName() != null) {
                Link link1 = new Link(dynamicCommentBean.getReply().getName())
                        .setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary))
                        .setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white))
                        .setHighlightAlpha(.5f)
                        .setBold(false)
                        //设置文字不加下划线
                        .setUnderlined(false)
                        .setOnLongClickListener((clickedText, metadata) -> {
                        })
                        .setOnClickListener((s, linkMetadata) -> {
                            PersonalCenterActivity.start(DynamicCommentDetailsActivity.this, dynamicCommentBean.getReply());
                        });

                links.add(link1);
            }
        }

        // The author's name is linked whenever the user is present, so a row ends up with zero,
        // one or two links.
        if (dynamicCommentBean.getUser() != null) {
            Link link2 = new Link(dynamicCommentBean.getUser().getName())
                    .setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white))
                    .setHighlightAlpha(.5f)
                    .setBold(false)
                    //设置文字不加下划线
                    .setUnderlined(false)
                    .setOnLongClickListener((clickedText, metadata) -> {
                    })
                    .setOnClickListener((s, linkMetadata) -> {
                        PersonalCenterActivity.start(DynamicCommentDetailsActivity.this, dynamicCommentBean.getUser());
                    });
            links.add(link2);
        }

        return links;
    }

    protected String handleName(DynamicCommentBean dynamicCommentBean, long mParentCommentId) {
        String nameText = dynamicCommentBean.getUser().getName();
        String contentTxt = "";
        // Requires a non-null user. A nested reply whose reply user is missing shows as
        // "author：body".
        if (dynamicCommentBean.getReply_user() != 0 && dynamicCommentBean.getComments_follow_id() != mParentCommentId
                && dynamicCommentBean.getReply() != null) {
            // Example: author A answering B with "ok" gives "A 回复 B：ok".
            contentTxt = nameText + " 回复 " + dynamicCommentBean.getReply().getName() + "：" + dynamicCommentBean.getBody();
        } else {
            contentTxt = nameText + "：" + dynamicCommentBean.getBody();
        }
        return contentTxt;
    }

    private void showInputDialog(DynamicCommentBean dynamicDetailCommentBean) {
        // Replying to one's own row is refused with a toast; the null case (reply to the parent)
        // skips this check.
        if (dynamicDetailCommentBean != null && dynamicDetailCommentBean.getUser_id() == AppUtils.getCurrentUserId()) {
            DradetixUtils.toast("不能评论自己");
            return;
        }


        // The dialog is created once and reused, but its listener is set again on every call so a
        // send goes to the reply chosen most recently.
        if (mEditTextDialog == null) {
            mEditTextDialog = new EditTextDialog(this, true);
        }

        mEditTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String content) {
                sendComment(dynamicDetailCommentBean, content);
            }
        });


        // The hint names the person being answered: the parent's author when no row was chosen,
        // otherwise that row's author.
        mEditTextDialog.setHintText("回复" + (dynamicDetailCommentBean == null ? getParentCommentData().getUser().getName() : dynamicDetailCommentBean.getUser().getName()) + "：");
        mEditTextDialog.showDialog();
    }

    private void sendComment(DynamicCommentBean dynamicCommentBean, String content) {
        // A local bean is built so the new reply can be shown at once; its reply target and follow
        // id come from the chosen row or, for null, from the parent comment.
        DynamicCommentBean creatComment = new DynamicCommentBean();
        creatComment.setBody(content);
        creatComment.setUser_id(AppUtils.getCurrentUserId());
        creatComment.setUser(AppUtils.getCurrentUser());
        creatComment.setCommentable_id(getParentCommentData().getCommentable_id());

        if (dynamicCommentBean != null) {
            creatComment.setReply_user(dynamicCommentBean.getUser_id());
            creatComment.setReply(dynamicCommentBean.getUser());
            creatComment.setComments_follow_id(dynamicCommentBean.getId());
        } else {
            creatComment.setReply_user(getParentCommentData().getUser_id());
            creatComment.setReply(getParentCommentData().getUser());
            creatComment.setComments_follow_id(getParentCommentData().getId());
        }
        // The creation time is set locally so the new row can show a time before any reload.
        creatComment.setCreated_at(TimeUtils.getCurrenZeroTimeStr());
        // The trade number is the user id followed by the current milliseconds as digits, e.g.
        // user 7 at 123456 ms gives "7123456".
        String tradeNo = AppUtils.getCurrentUserId() + "" + System.currentTimeMillis();

        long commentable_id = getParentCommentData().getCommentable_id();
        RepositoryManager.getInstance(SocialRepository.class).sendComment(content,
                commentable_id, creatComment.getReply_user(), tradeNo, creatComment.getComments_follow_id())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object t) {
                        DradetixUtils.toast("发送成功");
                        // The row is inserted at index 0 and the list redrawn before the response
                        // is parsed, so it shows even when reading the id below fails.
                        mListDelegate.getListData().add(0, creatComment);
                        mListDelegate.refreshData();

                        try {
                            // The response is turned back into JSON with Gson and the new id is
                            // read from comment.id; if that throws, the parent's follow list and
                            // reply count are not updated and the title keeps its old count.
                            JSONObject cointerest = new JSONObject(new Gson().toJson(t));
                            creatComment.setId(cointerest.getJSONObject("comment").getLong("id"));
                            getParentCommentData().getFollow().add(0, creatComment);
                            getParentCommentData().setReply_num(getParentCommentData().getReply_num() + 1);
                            updateReplyCount();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void updateReplyCount() {
        // mTitleBar is not declared in this class; the text matches the one setCenterTitle builds
        // from the same count.
        mTitleBar.setTitleText(getParentCommentData().getReply_num() + "条回复");
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_comment_details;
    }
}

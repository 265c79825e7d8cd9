/*
 * Binds one circle post comment into the same row layout used for dynamic comments: name and
 * avatar, friendly time, content and a pinned flag. The reply preview area is kept hidden. Every
 * item is accepted, and taps on the user open the personal center through the Activity given at
 * construction. setLiknks and handleName build reply-line links and text from DynamicCommentBean
 * replies, following the same rules as in DynamicCommentItem.
 */
package com.dradetix.android.ui.adapter.comment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.circle.CirclePostCommentBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TimeUtils;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkMetadata;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostCommentItem implements ItemViewDelegate<CirclePostCommentBean> {
    /**
     * Activity used to start PersonalCenterActivity from the click handlers.
     */
    private Activity mContext;
    private OnCheckMoreReplyListener mOnCheckMoreReplyListener;

    public PostCommentItem(Activity context, OnCheckMoreReplyListener onCheckMoreReplyListener) {
        mContext = context;
        mOnCheckMoreReplyListener = onCheckMoreReplyListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_comment_list;
    }

    @Override
    public boolean isForViewType(CirclePostCommentBean item, int position) {
        // Accepts every item regardless of position.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, CirclePostCommentBean commentListBean, int position) {
        // Name, avatar and click handlers read the comment user, so a comment without one has them
        // cleared instead.
        if(commentListBean.getCommentUser()==null){
            holder.setText(R.id.tv_name,"");
            ((ImageView) holder.getView(R.id.iv_headpic)).setImageDrawable(null);
            holder.getView(R.id.tv_name).setOnClickListener(null);
            holder.getView(R.id.iv_headpic).setOnClickListener(null);
        } else {
            holder.setText(R.id.tv_name,commentListBean.getCommentUser().getName());
            ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_headpic),commentListBean.getCommentUser().getAvatar());
            setUserInfoClick(holder.getView(R.id.tv_name),commentListBean.getCommentUser());
            setUserInfoClick(holder.getView(R.id.iv_headpic),commentListBean.getCommentUser());
        }
        // Time, content and pinned flag are set on every bind, whether or not the comment user is
        // present.
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(commentListBean.getCreated_at()));
        holder.setText(R.id.tv_content,commentListBean.getContent());

        TextView tvTopFlag = holder.getView(R.id.tv_top_flag);
        tvTopFlag.setVisibility(commentListBean.isPinned() ?  View.VISIBLE : View.GONE);
        tvTopFlag.setText("置顶");

        // The layout is shared with dynamic comments, so its reply area and both reply lines are
        // hidden on each bind. A recycled row does not keep reply previews from an earlier use.
        holder.getView(R.id.ll_reply_container).setVisibility(View.GONE);
        holder.getView(R.id.tv_reply1).setVisibility(View.GONE);
        holder.getView(R.id.tv_reply2).setVisibility(View.GONE);

        // Attached on every bind with this bind's position and comment; the listener is called
        // only when one was given.
        holder.getView(R.id.ll_reply_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnCheckMoreReplyListener != null){
                    mOnCheckMoreReplyListener.onCheckMoreReply(position,commentListBean);
                }
            }
        });
    }

    /**
     * Opens the given user's personal center on tap, with the user captured at bind time.
     */
    protected void setUserInfoClick(View view, final UserInfoBean userInfoBean){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalCenterActivity.start(mContext,userInfoBean);
            }
        });
    }

    /**
     * Returns clickable names for a reply line, target before commenter. The target is linked only
     * when comments_follow_id differs from parentCommentId, reply_user is non-zero, and the reply
     * user and its name exist; the commenter is linked whenever present. Both links use the
     * primary colour, white when highlighted, ignore long presses and open the user's personal
     * center on tap.
     */
    protected List<Link> setLiknks(ViewHolder holder, DynamicCommentBean commentBean, long parentCommentId){
        List<Link> list = new ArrayList<>();

        if (commentBean.getComments_follow_id() != parentCommentId && commentBean.getReplyUser() != null
                && commentBean.getReply_user() != 0 && commentBean.getReplyUser().getName() != null) {
            Link replyUser = new Link(commentBean.getReplyUser().getName())
                    .setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white))
                    .setHighlightAlpha(.5f)
                    .setBold(false)
                    .setUnderlined(false)
                    .setOnLongClickListener(new Link.OnLongClickListener() {
                        @Override
                        public void onLongClick(String clickedText, LinkMetadata data) {

                        }
                    }).setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText, LinkMetadata data) {
                            PersonalCenterActivity.start(mContext,commentBean.getReplyUser());
                        }
                    });
            list.add(replyUser);
        }

        if (commentBean.getCommentUser() != null){
            Link replyUser = new Link(commentBean.getCommentUser().getName())
                    .setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white))
                    .setHighlightAlpha(.5f)
                    .setBold(false)
                    .setUnderlined(false)
                    .setOnLongClickListener(new Link.OnLongClickListener() {
                        @Override
                        public void onLongClick(String clickedText, LinkMetadata data) {

                        }
                    }).setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText, LinkMetadata data) {
                            PersonalCenterActivity.start(mContext,commentBean.getCommentUser());
                        }
                    });
            list.add(replyUser);
        }

        return list;
    }

    /**
     * Returns "commenter 回复 target：body" when reply_user is non-zero and comments_follow_id
     * differs from parentCommentId, otherwise "commenter：body". For example, follow id 12 under
     * parent 10 with reply_user 7 takes the first form. The comment user, and in the first form
     * the reply user, are read without a null check.
     */
    protected String handleName(DynamicCommentBean commentBean, long parentCommentId){
        String text;
        String replyUserName = commentBean.getCommentUser().getName();
        if(commentBean.getReply_user() != 0 && commentBean.getComments_follow_id() != parentCommentId){
            text = replyUserName+" 回复 "+commentBean.getReplyUser().getName() +"：" + commentBean.getBody();
        } else {
            text = replyUserName+"："+  commentBean.getBody();
        }

        return text;
    }

    /**
     * Receives taps on the reply area with the row position and the post comment.
     */
    public interface OnCheckMoreReplyListener{
        void onCheckMoreReply(int position, CirclePostCommentBean commentBean);
    }
}

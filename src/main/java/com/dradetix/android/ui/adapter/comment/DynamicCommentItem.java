/*
 * Binds one comment of a dynamic into a list row: author name and avatar, friendly time, body, a
 * pinned flag and a preview of up to two replies. convert fills the views. For each previewed
 * reply it takes the line text from handleName and the clickable names from setLiknks, then hands
 * both to ConvertUtils. Taps on the name or avatar open that user's personal center through the
 * Activity given at construction. Taps on the reply area go to the OnCheckMoreReplyListener with
 * the row position and comment.
 */
package com.dradetix.android.ui.adapter.comment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TimeUtils;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkMetadata;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentItem implements ItemViewDelegate<DynamicCommentBean> {
    /**
     * Activity used to start PersonalCenterActivity from every click handler in this delegate.
     */
    private Activity mContext;
    private OnCheckMoreReplyListener mOnCheckMoreReplyListener;

    public DynamicCommentItem(Activity context,OnCheckMoreReplyListener onCheckMoreReplyListener) {
        mContext = context;
        mOnCheckMoreReplyListener = onCheckMoreReplyListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_comment_list;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // Accepts every item regardless of position.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean commentListBean, int position) {
        // Without a comment user the method returns before touching any view, since name, avatar
        // and both click handlers read that user.
        if(commentListBean.getCommentUser()==null)return;

        holder.setText(R.id.tv_name,commentListBean.getCommentUser().getName());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(commentListBean.getCreated_at()));
        holder.setText(R.id.tv_content,commentListBean.getBody());

        TextView tvTopFlag = holder.getView(R.id.tv_top_flag);
        tvTopFlag.setVisibility(commentListBean.isPinned() ?  View.VISIBLE : View.GONE);
        tvTopFlag.setText("置顶");

        ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_headpic),commentListBean.getCommentUser().getAvatar());
        setUserInfoClick(holder.getView(R.id.tv_name),commentListBean.getCommentUser());
        setUserInfoClick(holder.getView(R.id.iv_headpic),commentListBean.getCommentUser());
        // The reply area shows once there is at least one reply, but the total label shows only
        // above two. With reply_num 2 the area shows without the label; with reply_num 5 it shows
        // with 5 filled into the format.
        holder.getView(R.id.ll_reply_container).setVisibility(commentListBean.getReply_num()>0 ?  View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_reply_total).setVisibility(commentListBean.getReply_num()>2 ?  View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_reply_total,String.format("共%d条回复 >",commentListBean.getReply_num()));

        // Previews at most the first two entries of the follow list. A null or empty list hides
        // both reply lines, one entry fills only the first line, and two or more fill both and
        // ignore the rest.
        if(commentListBean.getFollow()==null || commentListBean.getFollow().size() == 0) {
            holder.getView(R.id.tv_reply1).setVisibility(View.GONE);
            holder.getView(R.id.tv_reply2).setVisibility(View.GONE);
        } else if (commentListBean.getFollow().size() == 1){
            holder.getView(R.id.tv_reply1).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_reply2).setVisibility(View.GONE);
            holder.setText(R.id.tv_reply1,handleName(commentListBean.getFollow().get(0),commentListBean.getId()));
            // Links are built with the same parent comment id passed to handleName, so the reply
            // target's name is linked under the same id test that put it into the text. An empty
            // list leaves the line as plain text.
            List<Link> linkList = setLiknks(holder,commentListBean.getFollow().get(0),commentListBean.getId());
            if (!linkList.isEmpty()) {
                ConvertUtils.stringLinkConvert((TextView) holder.getView(R.id.tv_reply1), linkList);
            }
        } else if (commentListBean.getFollow().size() >= 2){
            holder.getView(R.id.tv_reply1).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_reply2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_reply1,handleName(commentListBean.getFollow().get(0),commentListBean.getId()));
            holder.setText(R.id.tv_reply2,handleName(commentListBean.getFollow().get(1),commentListBean.getId()));

            List<Link> linkList1 = setLiknks(holder,commentListBean.getFollow().get(0), commentListBean.getId());
            if (!linkList1.isEmpty()) {
                ConvertUtils.stringLinkConvert((TextView) holder.getView(R.id.tv_reply1), linkList1);
            }
            List<Link> linkList2 = setLiknks(holder,commentListBean.getFollow().get(1), commentListBean.getId());
            if (!linkList2.isEmpty()) {
                ConvertUtils.stringLinkConvert((TextView) holder.getView(R.id.tv_reply2), linkList2);
            }
        }

        // The listener is set again on each bind, so it reports this bind's position and comment;
        // with no listener the tap does nothing.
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
     * Opens the given user's personal center when the view is tapped; the user is captured at bind
     * time.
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
     * Builds the clickable names for one reply line, reply target first and commenter second, each
     * in the primary colour and white when highlighted. The target gets a link only when
     * comments_follow_id differs from parentCommentId, reply_user is non-zero, and the reply user
     * and its name are present. The commenter gets a link whenever present. Long presses do
     * nothing, and a tap opens that user's personal center.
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
     * Builds the text of one reply line. With parentCommentId 10, a reply whose comments_follow_id
     * is 12 and whose reply_user is 7 reads "commenter 回复 target：body". One whose
     * comments_follow_id is 10, or whose reply_user is 0, reads "commenter：body". The comment user
     * is read without a check, and so is the reply user in the first form.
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
     * Receives taps on a comment's reply area together with the row position.
     */
    public interface OnCheckMoreReplyListener{
        void onCheckMoreReply(int position, DynamicCommentBean commentBean);
    }
}

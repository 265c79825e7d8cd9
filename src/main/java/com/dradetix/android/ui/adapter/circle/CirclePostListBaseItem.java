/*
 * Base delegate for post rows in a multi-type list. It binds the author, time, title, optional
 * content, pinned flag and like, comment and collect counters, and forwards avatar, more, like and
 * comment taps to an optional listener. Subclasses pick their posts through isForViewType and may
 * change the layout, calling super.convert before filling their own views. The comment listeners
 * are kept as protected fields for subclasses, while this binding always hides the comment view.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public abstract class CirclePostListBaseItem implements ItemViewDelegate<CirclePostListBean> {
    private boolean showCommentList = true;//是否显示评论列表

    public void setShowCommentList(boolean showCommentList) {
        this.showCommentList = showCommentList;
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnCirclePostItemClickListener dynamicListener;
    /**
     * Protected so subclasses can hand these listeners to their comment view.
     */
    protected DynamicListCommentView.OnMoreCommentClickListener mOnMoreCommentClickListener;
    protected DynamicListCommentView.OnCommentClickListener mOnCommentClickListener;

    public void setDynamicListener(OnCirclePostItemClickListener dynamicListener) {
        this.dynamicListener = dynamicListener;
    }

    public void setOnMoreCommentClickListener(DynamicListCommentView.OnMoreCommentClickListener onMoreCommentClickListener) {
        this.mOnMoreCommentClickListener = onMoreCommentClickListener;
    }

    public void setOnCommentClickListener(DynamicListCommentView.OnCommentClickListener onCommentClickListener) {
        this.mOnCommentClickListener = onCommentClickListener;
    }

    protected Context mContext;

    public CirclePostListBaseItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // Default text layout; any layout returned by an override must still contain every id this
        // convert looks up.
        return R.layout.item_circle_post_list_text;
    }


    @Override
    public void convert(ViewHolder holder, CirclePostListBean circlePostBean, final int position) {
        UserInfoBean userInfoBean = circlePostBean.getUser();
        // The avatar and name are bound only when the post carries a user.
        if(userInfoBean !=null) {
            ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_avatar), circlePostBean.getUser().getAvatar());
            holder.setText(R.id.tv_name, userInfoBean.getName());
        }
        //创建时间
        holder.setText(R.id.tv_time, circlePostBean.getFriendlyTime());
        //主题
        holder.setText(R.id.tv_title, circlePostBean.getTitle());
        final String subContent = circlePostBean.getFriendlyContent();
        // Null or empty content hides the text view; both branches set visibility because holders
        // are recycled.
        if (TextUtils.isEmpty(subContent)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, subContent);
        }
        //置顶
        try {
            // Any exception thrown while binding the pinned flag is caught and ignored, so the
            // rest of the row is still bound.
            TextView tvTopFlag = holder.getView(R.id.tv_top_flag);
            tvTopFlag.setVisibility(circlePostBean.getPinned() ? View.VISIBLE : View.GONE);
            tvTopFlag.setText("置顶");
        } catch (Exception e) {
        }
        holder.setVisible(R.id.fl_rewad, false);
        // Counts are turned into strings by concatenation; the collect label is always 0, while
        // its selected state follows hasCollected.
        holder.setText(R.id.tv_like, circlePostBean.getLikes_count() + "");
        holder.setText(R.id.tv_comment, circlePostBean.getComments_count() + "");
        holder.setText(R.id.tv_collect, "" + 0);
        holder.getView(R.id.tv_like).setSelected(circlePostBean.hasLiked());
        holder.getView(R.id.tv_collect).setSelected(circlePostBean.hasCollected());

        DynamicListCommentView commentView = holder.getView(R.id.v_comment);
        // Always hidden here, whatever showCommentList holds.
        commentView.setVisibility(View.GONE);
        // Each handler captures the position and bean of this bind and is replaced on the next
        // bind.
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (dynamicListener != null)
                dynamicListener.onItemUserAvatarClick(position, circlePostBean);
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (dynamicListener != null)
                dynamicListener.onItemMore(position, circlePostBean,v);
        });
        // The like callback receives the tv_like view found inside the tapped frame, for use in
        // the like animation.
        holder.getView(R.id.fl_like).setOnClickListener(v -> {
            if (dynamicListener != null)
                dynamicListener.onItemLike(position, circlePostBean,v.findViewById(R.id.tv_like));
        });
        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            if (dynamicListener != null)
                dynamicListener.onItemComment(position, circlePostBean);
        });

    }


    /**
     * Every callback receives the position given to convert together with the bound post.
     */
    public interface OnCirclePostItemClickListener {
        /**
         * 头像点击
         */
        void onItemUserAvatarClick(int position, CirclePostListBean circlePostBean);

        /**
         * 更多点击
         */
        void onItemMore(int position, CirclePostListBean circlePostBean, View ivMore);

        /**
         * 点赞点击
         *
         * @param commandView 图标，show点赞动画用
         */
        void onItemLike(int position, CirclePostListBean circlePostBean, View commandView);

        /**
         * 评论点击
         */
        void onItemComment(int position, CirclePostListBean circlePostBean);

    }


}

/*
 * Binds each received comment to a row with the commenter's avatar, name and relative time, the
 * comment text, and a card for the commented post. When the comment replies to someone other than
 * the target user, the text becomes the reply prefix, the name, "：" and the body, with the name as
 * a clickable span. bindDynamic builds the post card from the server's commentable object:
 * toDynamic converts it and getDynamicCover picks its image. MessageLikeAdapter reuses these two
 * static helpers.
 */
package com.dradetix.android.ui.adapter.notification;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TextViewUtils;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 收到的评论：评论者头像、昵称、时间、评论内容（回复某人时"回复 XX：内容"，XX 可点），
 * 下方是被评论的动态（封面 + 文字摘要），动态已删除时显示"该动态已被删除"
 */
public class MessageCommentAdapter extends CommonAdapter<CommentedBean> {

    /**
     * Receives taps on the replied-to name; may be null.
     */
    private TextViewUtils.OnSpanTextClickListener mOnSpanTextClickListener;
    /**
     * Receives taps on the post card; while null, a tap does nothing.
     */
    private OnDynamicClickListener mOnDynamicClickListener;

    public MessageCommentAdapter(Context context, int layoutId, List<CommentedBean> datas) {
        super(context, layoutId, datas);
    }

    public void setOnSpanTextClickListener(TextViewUtils.OnSpanTextClickListener onSpanTextClickListener) {
        mOnSpanTextClickListener = onSpanTextClickListener;
    }

    public void setOnDynamicClickListener(OnDynamicClickListener onDynamicClickListener) {
        mOnDynamicClickListener = onDynamicClickListener;
    }

    /**
     * 动态摘要超过这个长度时，从这里开始截断显示"..."
     */
    public int getStartPosition() {
        // Fixed at 30, so cutContent keeps the first 30 characters of longer text.
        return 30;
    }

    @Override
    protected void convert(ViewHolder holder, CommentedBean bean, int position) {
        // 评论者信息在请求列表时已缓存到本地
        if (bean.getCommentUserInfo() == null) {
            // The looked-up user is stored on the bean, so later binds of the same item skip the
            // cache lookup.
            bean.setCommentUserInfo(ObCacheManager.getInstance().getUserInfoBeanById(bean.getUser_id()));
        }
        UserInfoBean user = bean.getCommentUserInfo();
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageLoader.loadUserHead(ivHead, user.getAvatar());
        holder.setText(R.id.tv_name, user.getName());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(bean.getCreated_at()));
        // Avatar and name share one listener that opens the commenter's personal center.
        View.OnClickListener userClick = view -> PersonalCenterActivity.start(user);
        ivHead.setOnClickListener(userClick);
        holder.getView(R.id.tv_name).setOnClickListener(userClick);

        // 评论内容：回复他人时带上被回复人的昵称
        TextView tvContent = holder.getView(R.id.tv_content);
        String body = bean.getBody() == null ? "" : bean.getBody();
        Long replyUserId = bean.getReply_user();
        // The reply form is used only when a non-zero reply user exists and differs from the
        // post's target user; otherwise the plain body is shown.
        if (replyUserId != null && replyUserId != 0 && !replyUserId.equals(bean.getTarget_user())) {
            String replyName = ObCacheManager.getInstance().getUserInfoBeanById(replyUserId).getName();
            if (replyName == null) {
                replyName = "";
            }
            String prefix = "回复 ";
            String text = prefix + replyName + "：" + body;
            // The span covers only the name: for the name "Tom" it runs from 3, the length of "回复
            // ", to 6.
            TextViewUtils.setSpanText(tvContent, text, prefix.length(), prefix.length() + replyName.length(),
                    replyUserId, Color.parseColor("#5C7BAA"), mOnSpanTextClickListener);
        } else {
            tvContent.setText(body);
        }

        bindDynamic(holder, bean.getIsDelete(), bean.getCommentable());
    }

    private void bindDynamic(ViewHolder holder, boolean isDelete, Object commentable) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        View llDynamic = holder.getView(R.id.ll_dynamic);
        // isDelete takes priority, and a commentable that cannot be converted is shown the same
        // way as a deleted post.
        final DynamicListBean dynamic = isDelete ? null : toDynamic(commentable);
        if (dynamic == null) {
            ivCover.setVisibility(View.GONE);
            holder.setText(R.id.tv_desc, "该动态已被删除");
            // Clearing the listener stops a recycled holder from opening the previous row's post.
            llDynamic.setOnClickListener(null);
            return;
        }
        String cover = getDynamicCover(dynamic);
        // Without a cover the image is hidden, so a post with no image or video shows only its
        // summary.
        if (TextUtils.isEmpty(cover)) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ivCover, cover);
        }
        holder.setText(R.id.tv_desc, cutContent(dynamic.getFeed_content()));
        llDynamic.setOnClickListener(view -> {
            if (mOnDynamicClickListener != null) {
                mOnDynamicClickListener.onDynamicClickWithoutUserInfo(dynamic);
            }
        });
    }

    private String cutContent(String content) {
        if (content == null) {
            return "";
        }
        int start = getStartPosition();
        // Example: text of 40 characters becomes its first 30 plus "...", while 30 or fewer are
        // shown whole. A start of 0 or less turns the cut off.
        if (start > 0 && content.length() > start) {
            return content.substring(0, start) + "...";
        }
        return content;
    }

    /**
     * 服务端返回的被评论内容转为动态
     */
    static DynamicListBean toDynamic(Object commentable) {
        if (commentable == null) {
            return null;
        }
        // An object that is already a DynamicListBean is returned as is; anything else goes
        // through JSON and back into DynamicListBean.
        if (commentable instanceof DynamicListBean) {
            return (DynamicListBean) commentable;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(commentable), DynamicListBean.class);
        } catch (Exception e) {
            // A conversion error gives null, which bindDynamic shows as a deleted post.
            return null;
        }
    }

    /**
     * 视频动态取视频封面，图片动态取第一张图
     */
    static String getDynamicCover(DynamicListBean dynamic) {
        // A video wins: a post with a video uses getCoverImgUrl even if it also has an image
        // cover. Null comes back when the post has neither.
        if (dynamic.getVideo() != null) {
            return dynamic.getCoverImgUrl();
        }
        if (dynamic.getImageCover() != null) {
            return dynamic.getImageCover().getImgUrl();
        }
        return null;
    }

    public interface OnDynamicClickListener {
        void onDynamicClickWithoutUserInfo(DynamicListBean dynamicBean);
    }
}

/*
 * Binds each received like or forward to a row with the actor's avatar, relative time, a clickable
 * name followed by the action text, and a card for the affected post. Items that are ForwardedBean
 * instances switch the action text to the forward wording. The post card reuses
 * MessageCommentAdapter's toDynamic and getDynamicCover, and tapping it opens
 * DynamicDetailsActivity directly.
 */
package com.dradetix.android.ui.adapter.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.entity.notification.ForwardedBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TextViewUtils;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 收到的赞 / 转发：点赞（转发）者头像、昵称、时间，"赞了你的动态"/"转发了你的动态"，
 * 下方是被赞的动态（封面 + 文字摘要），点击打开动态详情
 */
public class MessageLikeAdapter extends CommonAdapter<DigedBean> {

    /**
     * Receives taps on the actor's name span; may be null.
     */
    private TextViewUtils.OnSpanTextClickListener mOnSpanTextClickListener;

    public MessageLikeAdapter(Context context, int layoutId, List<DigedBean> datas) {
        super(context, layoutId, datas);
    }

    public void setOnSpanTextClickListener(TextViewUtils.OnSpanTextClickListener onSpanTextClickListener) {
        mOnSpanTextClickListener = onSpanTextClickListener;
    }

    /**
     * 动态摘要超过这个长度时，从这里开始截断显示"..."
     */
    public int getStartPosition() {
        return 30;
    }

    @Override
    protected void convert(ViewHolder holder, DigedBean bean, int position) {
        // 点赞者信息在请求列表时已缓存到本地
        if (bean.getUser() == null && bean.getUser_id() != null) {
            // The cached user is stored on the bean so later binds skip the lookup; there is no
            // lookup when user_id is null.
            bean.setUser(ObCacheManager.getInstance().getUserInfoBeanById(bean.getUser_id()));
        }
        // Falls back to an empty UserInfoBean so the row still binds when no user is known.
        UserInfoBean user = bean.getUser() == null ? new UserInfoBean() : bean.getUser();
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageLoader.loadUserHead(ivHead, user.getAvatar());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(bean.getCreated_at()));
        View.OnClickListener userClick = view -> PersonalCenterActivity.start(user);
        ivHead.setOnClickListener(userClick);

        // 昵称可点，后面接动作
        String name = user.getName() == null ? "" : user.getName();
        String action = bean instanceof ForwardedBean ? " 转发了你的动态" : " 赞了你的动态";
        // The span runs from 0 to the name's length; with an empty name it is empty and only the
        // action text shows.
        TextViewUtils.setSpanText(holder.getView(R.id.tv_name), name + action, 0, name.length(),
                user.getUser_id(), mContext.getResources().getColor(R.color.text_color_normal), mOnSpanTextClickListener);

        ImageView ivCover = holder.getView(R.id.iv_cover);
        View llDynamic = holder.getView(R.id.ll_dynamic);
        // A delete flag and a likeable that cannot be converted both lead to the deleted
        // placeholder.
        final DynamicListBean dynamic = bean.getIsDelete() ? null : MessageCommentAdapter.toDynamic(bean.getLikeable());
        if (dynamic == null) {
            ivCover.setVisibility(View.GONE);
            holder.setText(R.id.tv_desc, "该动态已被删除");
            // Cleared so a recycled holder does not open the previous row's post.
            llDynamic.setOnClickListener(null);
            return;
        }
        String cover = MessageCommentAdapter.getDynamicCover(dynamic);
        if (TextUtils.isEmpty(cover)) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ivCover, cover);
        }
        String content = dynamic.getFeed_content() == null ? "" : dynamic.getFeed_content();
        int start = getStartPosition();
        // Same cut as in MessageCommentAdapter: 45 characters become the first 30 plus "...".
        if (start > 0 && content.length() > start) {
            content = content.substring(0, start) + "...";
        }
        holder.setText(R.id.tv_desc, content);
        llDynamic.setOnClickListener(view -> DynamicDetailsActivity.start(dynamic));
    }
}

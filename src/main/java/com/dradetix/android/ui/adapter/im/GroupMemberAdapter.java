/*
 * Renders the group-details member grid, where entries with user_id -1 or -2 become "+" or "-"
 * text buttons and every other entry shows an avatar and a name. Taps are left to the page, and
 * the delete badge from the shared item layout is always hidden.
 */
package com.dradetix.android.ui.adapter.im;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 群详情中的成员格子。user_id 为 -1 的是"+"（邀请），-2 的是"-"（删除成员），点击由页面处理
 */
public class GroupMemberAdapter extends CommonAdapter<UserInfoBean> {

    public GroupMemberAdapter(Context context, List<UserInfoBean> datas) {
        super(context, R.layout.item_group_member, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        // 删除按钮只在创建群时使用
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        if (userInfoBean.getUser_id() == -1 || userInfoBean.getUser_id() == -2) {
            // Both branches set the visibility of the avatar and the action text, so a recycled
            // holder keeps no state from its previous item.
            ivHead.setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_action).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_action, userInfoBean.getUser_id() == -1 ? "+" : "-");
            holder.setText(R.id.tv_name, "");
        } else {
            ivHead.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_action).setVisibility(View.GONE);
            ImageLoader.loadUserHead(ivHead, userInfoBean.getAvatar());
            holder.setText(R.id.tv_name, userInfoBean.getName());
        }
    }
}

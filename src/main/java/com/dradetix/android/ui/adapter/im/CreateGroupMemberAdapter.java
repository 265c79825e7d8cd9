/*
 * Renders the member grid for a new group, where sentinel entries with user_id -1 and -2 draw a
 * "+" or "-" text button instead of a member. Real members show an avatar and a name, plus a
 * delete badge when isDeleted is set and the position is not 0. Tapping the badge removes that
 * member from the shared data list, refreshes the whole grid and then calls the optional
 * OnMemberChangedListener.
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
 * 创建群聊时的成员格子：第一个是群主，最后两个是"+"（user_id -1）和"-"（user_id -2）。
 * 点"-"后成员进入删除状态（deleted），成员右上角出现删除按钮，点击即移出列表。
 */
public class CreateGroupMemberAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * Optional; while it is null, removals still happen but nobody is told.
     */
    private OnMemberChangedListener mOnMemberChangedListener;

    public CreateGroupMemberAdapter(Context context, List<UserInfoBean> datas) {
        super(context, R.layout.item_group_member, datas);
    }

    public void setOnMemberChangedListener(OnMemberChangedListener onMemberChangedListener) {
        mOnMemberChangedListener = onMemberChangedListener;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        View tvDelete = holder.getView(R.id.tv_delete);
        // Sentinels return early, so none of the member settings below are applied to them.
        if (userInfoBean.getUser_id() == -1 || userInfoBean.getUser_id() == -2) {
            // INVISIBLE rather than GONE keeps the avatar's space in the cell layout.
            ivHead.setVisibility(View.INVISIBLE);
            tvDelete.setVisibility(View.GONE);
            holder.getView(R.id.tv_action).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_action, userInfoBean.getUser_id() == -1 ? "+" : "-");
            // Clears a name left over from a member that this recycled holder showed before.
            holder.setText(R.id.tv_name, "");
            return;
        }
        // Restores visibility in case this holder last showed a sentinel.
        ivHead.setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_action).setVisibility(View.GONE);
        ImageLoader.loadUserHead(ivHead, userInfoBean.getAvatar());
        holder.setText(R.id.tv_name, userInfoBean.getName());
        // 群主（第一个）不能删除
        tvDelete.setVisibility(position != 0 && userInfoBean.isDeleted() ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(view -> {
            // Looks the item up again at click time because earlier removals shift positions after
            // this listener was set. index > 0 skips the owner at index 0, and it also skips an
            // item that is already gone (-1).
            int index = mDatas.indexOf(userInfoBean);
            if (index > 0) {
                mDatas.remove(index);
                notifyDataSetChanged();
                if (mOnMemberChangedListener != null) {
                    mOnMemberChangedListener.onMemberChanged();
                }
            }
        });
    }

    public interface OnMemberChangedListener {
        void onMemberChanged();
    }
}

/*
 * Binds user records into rows of a layout the caller chooses, always showing avatar and name, and
 * showing description, follow and friend views only when the layout has them. Follow and friend
 * taps are passed, with the bound position and item, to optional listeners set through the
 * setters. AppUtils renders the current follow and friend state on each bind, and this adapter
 * does not change that state itself.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UserAdapter extends CommonAdapter<UserInfoBean> {
    private OnUserFollowClickListener followClickListener;
    private OnUserFriendClickListener friendClickListener;

    public void setFollowClickListener(OnUserFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public void setFriendClickListener(OnUserFriendClickListener friendClickListener) {
        this.friendClickListener = friendClickListener;
    }

    /**
     * The chosen layout must contain iv_avatar and tv_nickname; the other three views are
     * optional.
     */
    public UserAdapter(Context context, int layoutId, List<UserInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, UserInfoBean item, int position) {
        ImageLoader.loadUserHead((ImageView) viewHolder.getView(R.id.iv_avatar), item.getAvatar());
        viewHolder.setText(R.id.tv_nickname, item.getName());
        // These null checks let one adapter serve layouts with or without the description, follow
        // and friend views.
        if (viewHolder.getView(R.id.tv_dec) != null) {
            viewHolder.setText(R.id.tv_dec, item.getIntro());
        }
        if (viewHolder.getView(R.id.tv_follow) != null) {
            AppUtils.setUserFollowState((TextView) viewHolder.getView(R.id.tv_follow), item);
            viewHolder.getView(R.id.tv_follow).setOnClickListener(v -> {
                // The listener is checked at click time, so it can be set after rows are bound; it
                // gets the TextView so the caller can update its label directly.
                if (followClickListener != null) {
                    followClickListener.onUserFollowClick(position, item, (TextView) v);
                }
            });
        }
        if (viewHolder.getView(R.id.tv_friend) != null) {
            AppUtils.setUserFriendState((TextView) viewHolder.getView(R.id.tv_friend), item);
            viewHolder.getView(R.id.tv_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friendClickListener != null) {
                        friendClickListener.onUserFriendClick(position, item, (TextView) v);
                    }
                }
            });
        }
    }

    public interface OnUserFollowClickListener {
        void onUserFollowClick(int position, UserInfoBean userInfoBean, TextView tvFollow);
    }

    public interface OnUserFriendClickListener {
        void onUserFriendClick(int position, UserInfoBean userInfoBean, TextView tvFriend);
    }
}

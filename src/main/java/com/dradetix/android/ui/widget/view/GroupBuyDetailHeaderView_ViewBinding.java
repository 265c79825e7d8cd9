/*
 * Binds the annotated fields of GroupBuyDetailHeaderView to views found under a source view, and
 * sends taps on the rule text to onViewClicked through a debouncing listener. ButterKnife.bind in
 * the header view finds this class by its name and runs the constructor. unbind reverses the work:
 * it sets every bound field to null and removes the click listener. It may run only once, because
 * the cleared target marks the bindings as gone.
 */
package com.dradetix.android.ui.widget.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class GroupBuyDetailHeaderView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind detectable.
     */
    private GroupBuyDetailHeaderView target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View ruleView;

    public GroupBuyDetailHeaderView_ViewBinding(GroupBuyDetailHeaderView target) {
        // Used when the target view is also the root under which the views are searched.
        this(target, target);
    }

    public GroupBuyDetailHeaderView_ViewBinding(GroupBuyDetailHeaderView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description when the id is missing or the view
        // has a different type.
        target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvJoiningNumber = Utils.findRequiredViewAsType(source, R.id.tv_joining_number, "field 'tvJoiningNumber'", TextView.class);

        // A single lookup serves both the tvRule field and the click handler, so the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        ruleView = view;
        // The debouncing listener drops taps that come too quickly after one another before
        // forwarding a tap to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GroupBuyDetailHeaderView target = this.target;
        // A second call throws here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJoinNumber = null;
        target.tvRoomNumber = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.rv = null;
        target.ivCover = null;
        target.tvGoodsName = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvJoiningNumber = null;
        target.tvRule = null;
        target.ivAvatar = null;
        target.tvTime = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.rlContainer = null;

        // Removing the listener means the rule view no longer refers back to the header through
        // the click callback.
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}

/*
 * Butter Knife binding for the profile page. It assigns every @BindView field of the activity from
 * the given root, and the chat and follow containers also get debouncing listeners that forward to
 * onClick. unbind nulls those fields, removes both listeners and throws if called twice.
 */
package com.dradetix.android.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Kept, along with tvFollowContainerView, only so unbind can detach the click listeners.
   */
  private View tvChatContainerView;

  private View tvFollowContainerView;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // string names the field in that error.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'mTvRewardCount'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'mTvForwardCount'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'mTvUserFollow'", TextView.class);
    target.mTvUserClick = Utils.findRequiredViewAsType(source, R.id.tv_user_click, "field 'mTvUserClick'", TextView.class);
    // These views serve as both a field and a click source, so they are found once as plain Views,
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_chat_container, "field 'mTvChatContainer' and method 'onClick'");
    target.mTvChatContainer = Utils.castView(view, R.id.tv_chat_container, "field 'mTvChatContainer'", TextView.class);
    tvChatContainerView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same find-cast-listen sequence as the chat container, for the follow button.
    view = Utils.findRequiredView(source, R.id.tv_follow_container, "field 'mTvFollowContainer' and method 'onClick'");
    target.mTvFollowContainer = Utils.castView(view, R.id.tv_follow_container, "field 'mTvFollowContainer'", TextView.class);
    tvFollowContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar1 = Utils.findRequiredViewAsType(source, R.id.title_bar1, "field 'mTitleBar1'", TitleBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // makes a second unbind throw.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvCredit = null;
    target.mTvUserName = null;
    target.mTvUserIntro = null;
    target.mTvAddress = null;
    target.mTvRewardCount = null;
    target.mTvLikeCount = null;
    target.mTvForwardCount = null;
    target.mTvUserFans = null;
    target.mTvUserFollow = null;
    target.mTvUserClick = null;
    target.mTvChatContainer = null;
    target.mTvFollowContainer = null;
    target.mTitleBar1 = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    tvChatContainerView.setOnClickListener(null);
    tvChatContainerView = null;
    tvFollowContainerView.setOnClickListener(null);
    tvFollowContainerView = null;
  }
}

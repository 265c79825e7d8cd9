/*
 * Connects MineTeamActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on tv_cert and iv_inviter_phone to the activity's onViewClicked. The constructor
 * must run after the activity's content view is set, since a missing id makes the lookup throw.
 * unbind clears every bound field and detaches both listeners, and can run only once per binding.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.CircleProgressView;
import com.dradetix.baseproject.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a second call.
   */
  private MineTeamActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvCertView;
  private View ivInviterPhoneView;

  /**
   * With no root given, lookups run against the window's decor view, which contains the whole
   * content layout.
   */
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted name only labels that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // tv_cert is both a field and a click target, so the lookup and the cast are split, and the
    // raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onViewClicked'");
    target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
    tvCertView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMineInviter = Utils.findRequiredViewAsType(source, R.id.iv_mine_inviter, "field 'ivMineInviter'", ImageView.class);
    target.tvMineInviterAccount = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_account, "field 'tvMineInviterAccount'", TextView.class);
    target.tvMineInviterLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_level, "field 'tvMineInviterLevel'", TextView.class);
    target.tvTeamMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_member_number, "field 'tvTeamMemberNumber'", TextView.class);
    target.tvTeamDirectMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_direct_member_number, "field 'tvTeamDirectMemberNumber'", TextView.class);
    target.tvTargetLevel = Utils.findRequiredViewAsType(source, R.id.tv_target_level, "field 'tvTargetLevel'", TextView.class);
    target.tvDirectTeamNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_team_need_number, "field 'tvDirectTeamNeedNumber'", TextView.class);
    // Same pattern as tv_cert: bind the field, keep the view, route debounced clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_inviter_phone, "field 'ivInviterPhone' and method 'onViewClicked'");
    target.ivInviterPhone = Utils.castView(view, R.id.iv_inviter_phone, "field 'ivInviterPhone'", ImageView.class);
    ivInviterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInviter = Utils.findRequiredViewAsType(source, R.id.ll_inviter, "field 'llInviter'", LinearLayout.class);
    target.progressCircularDirectNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_direct_number, "field 'progressCircularDirectNumber'", CircleProgressView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvToNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_to_next_level, "field 'tvToNextLevel'", TextView.class);
    target.myTeamTitleBar = Utils.findRequiredViewAsType(source, R.id.my_team_title_bar, "field 'myTeamTitleBar'", TitleBar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds references to its views after unbinding.
    target.ivHeader = null;
    target.tvNickname = null;
    target.ivLevel = null;
    target.tvType = null;
    target.tvCert = null;
    target.ivMineInviter = null;
    target.tvMineInviterAccount = null;
    target.tvMineInviterLevel = null;
    target.tvTeamMemberNumber = null;
    target.tvTeamDirectMemberNumber = null;
    target.tvTargetLevel = null;
    target.tvDirectTeamNeedNumber = null;
    target.ivInviterPhone = null;
    target.llInviter = null;
    target.progressCircularDirectNumber = null;
    target.indicator = null;
    target.viewPager = null;
    target.tvToNextLevel = null;
    target.myTeamTitleBar = null;
    target.appbar = null;
    target.llHead = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    tvCertView.setOnClickListener(null);
    tvCertView = null;
    ivInviterPhoneView.setOnClickListener(null);
    ivInviterPhoneView = null;
  }
}

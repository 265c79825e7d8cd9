/*
 * Binds MineFragment to its inflated layout. The constructor looks up each view by id, stores it
 * in the fragment's fields where it has one, and attaches a click listener that forwards to
 * MineFragment.onClick. Every clickable view is also kept in this object's own fields so unbind
 * can detach its listener. unbind clears the fragment's fields and all listeners and may succeed
 * only once; a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.fragment.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.TitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Each of these views got a click listener in the constructor and is kept so unbind can remove
   * it.
   */
  private View tvPublishView;
  private View tvFollowView;
  private View tvFansView;
  private View cbVersionView;
  private View cardUserView;
  private View cbSettingsView;
  private View cbCertificationView;
  private View cbWalletView;
  private View cbFeedbackView;
  private View cbInviteView;
  private View cbOptionView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mPbCredit = Utils.findRequiredViewAsType(source, R.id.pb_credit, "field 'mPbCredit'", ProgressBar.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvCreditValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_value, "field 'mTvCreditValue'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast to the field's type,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClick'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    tvPublishView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has passed on, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_version, "field 'mCbVersion' and method 'onClick'");
    target.mCbVersion = Utils.castView(view, R.id.cb_version, "field 'mCbVersion'", CombinationButton.class);
    cbVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // card_user and the views after it have no field in the fragment; only their listener is set,
    // with the view kept here for unbind.
    view = Utils.findRequiredView(source, R.id.card_user, "method 'onClick'");
    cardUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_settings, "method 'onClick'");
    cbSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_certification, "method 'onClick'");
    cbCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wallet, "method 'onClick'");
    cbWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_feedback, "method 'onClick'");
    cbFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_invite, "method 'onClick'");
    cbInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_option, "method 'onClick'");
    cbOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so any later call hits the guard above.
    this.target = null;

    // Drops the fragment's references to the old views so they are not reached after the view is
    // destroyed.
    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mPbCredit = null;
    target.mTvCredit = null;
    target.mTvTop = null;
    target.mTvCreditValue = null;
    target.mTvPublish = null;
    target.mTvFollow = null;
    target.mTvFans = null;
    target.mCbVersion = null;

    // Each listener is removed before its reference is dropped, so the old views no longer call
    // into the fragment.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    cbVersionView.setOnClickListener(null);
    cbVersionView = null;
    cardUserView.setOnClickListener(null);
    cardUserView = null;
    cbSettingsView.setOnClickListener(null);
    cbSettingsView = null;
    cbCertificationView.setOnClickListener(null);
    cbCertificationView = null;
    cbWalletView.setOnClickListener(null);
    cbWalletView = null;
    cbFeedbackView.setOnClickListener(null);
    cbFeedbackView = null;
    cbInviteView.setOnClickListener(null);
    cbInviteView = null;
    cbOptionView.setOnClickListener(null);
    cbOptionView = null;
  }
}

/*
 * Binds ChatGroupDetailsActivity's views by id from a root view and sends seventeen clickable
 * views to the activity's one onViewClicked handler, which receives the tapped view to tell them
 * apart. A view that is both a field and a click target is found once and cast. Display-only views
 * use findRequiredViewAsType, and pure click targets get no activity field. Each clickable view is
 * also stored here, so that unbind can clear its listener after nulling the activity fields;
 * unbind may run only once.
 */
package com.dradetix.android.ui.activity.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class ChatGroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null on unbind, which is how a second unbind is detected.
   */
  private ChatGroupDetailsActivity target;

  /**
   * Click-target views, kept only so unbind can detach their listeners; six of them, cb_qrcode
   * through tv_more, have no matching activity field and are referenced only here.
   */
  private View ivIconView;
  private View cbMemberView;
  private View cbManageView;
  private View cbUpgradeView;
  private View cbFindMsgView;
  private View cbClearMsgView;
  private View tvGroupNameView;
  private View tvJoinView;
  private View tvPayAgainView;
  private View ivEditGroupNameView;
  private View tvLocationView;
  private View cbQrcodeView;
  private View tvNoticeView;
  private View tvTeacherView;
  private View tvAlbumView;
  private View tvFireMsgView;
  private View tvMoreView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window, content view included.
   */
  public ChatGroupDetailsActivity_ViewBinding(ChatGroupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with its description if the id is missing or the view has the wrong type, so
   * a layout lacking any of these ids cannot be bound.
   */
  public ChatGroupDetailsActivity_ViewBinding(final ChatGroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // iv_icon serves as both the mIvIcon field and a click target: findRequiredView fetches it and
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    ivIconView = view;
    // The listener captures the final target parameter, not the field, so it would still reach the
    // activity after this.target is nulled; unbind therefore clears every listener explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cb_member, like cb_manage, cb_upgrade, cb_find_msg and cb_clear_msg below, is a
    // CombinationButton bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.cb_member, "field 'mCbMember' and method 'onViewClicked'");
    target.mCbMember = Utils.castView(view, R.id.cb_member, "field 'mCbMember'", CombinationButton.class);
    cbMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRvMember gets no listener here, so taps on member list items are not routed through
    // onViewClicked.
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_manage, "field 'mCbManage' and method 'onViewClicked'");
    target.mCbManage = Utils.castView(view, R.id.cb_manage, "field 'mCbManage'", CombinationButton.class);
    cbManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_upgrade, "field 'mCbUpgrade' and method 'onViewClicked'");
    target.mCbUpgrade = Utils.castView(view, R.id.cb_upgrade, "field 'mCbUpgrade'", CombinationButton.class);
    cbUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mScBannedPost, mScIngoreNotification, mScMessageTop and, further down, mScBlockMessage are
    // assigned only; this binding attaches no checked-change listener to any switch.
    target.mScBannedPost = Utils.findRequiredViewAsType(source, R.id.sc_banned_post, "field 'mScBannedPost'", SwitchCompat.class);
    target.mScIngoreNotification = Utils.findRequiredViewAsType(source, R.id.sc_ingore_notification, "field 'mScIngoreNotification'", SwitchCompat.class);
    target.mScMessageTop = Utils.findRequiredViewAsType(source, R.id.sc_message_top, "field 'mScMessageTop'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.cb_find_msg, "field 'mCbFindMsg' and method 'onViewClicked'");
    target.mCbFindMsg = Utils.castView(view, R.id.cb_find_msg, "field 'mCbFindMsg'", CombinationButton.class);
    cbFindMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clear_msg, "field 'mCbClearMsg' and method 'onViewClicked'");
    target.mCbClearMsg = Utils.castView(view, R.id.cb_clear_msg, "field 'mCbClearMsg'", CombinationButton.class);
    cbClearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlManageContainer, mNestedSv, mLlSettingContainer and mFlJoin are containers bound as plain
    // fields with no click handling.
    target.mLlManageContainer = Utils.findRequiredViewAsType(source, R.id.ll_manage_container, "field 'mLlManageContainer'", LinearLayout.class);
    // mTvGroupName takes clicks as well as showing text, and iv_edit_group_name further down is a
    // separate click target, so both reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName' and method 'onViewClicked'");
    target.mTvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    tvGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'mNestedSv'", NestedScrollView.class);
    target.mScBlockMessage = Utils.findRequiredViewAsType(source, R.id.sc_block_message, "field 'mScBlockMessage'", SwitchCompat.class);
    target.mLlSettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_setting_container, "field 'mLlSettingContainer'", LinearLayout.class);
    target.mFlJoin = Utils.findRequiredViewAsType(source, R.id.fl_join, "field 'mFlJoin'", FrameLayout.class);
    // mTvJoin and mTvPayAgain are text fields that also take clicks; onViewClicked tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'mTvPayAgain' and method 'onViewClicked'");
    target.mTvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'mTvPayAgain'", TextView.class);
    tvPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_group_name, "field 'mIvEditGroupName' and method 'onViewClicked'");
    target.mIvEditGroupName = Utils.castView(view, R.id.iv_edit_group_name, "field 'mIvEditGroupName'", ImageView.class);
    ivEditGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvEditAvatar and mTvProject are bound without listeners, so tapping them does not reach
    // onViewClicked.
    target.mTvEditAvatar = Utils.findRequiredViewAsType(source, R.id.tv_edit_avatar, "field 'mTvEditAvatar'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    // mTvLocation is the last view that is both a field and a click target; the big-type text and
    // image after it are display-only.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'mTvBigType'", TextView.class);
    target.mIvBigType = Utils.findRequiredViewAsType(source, R.id.iv_big_type, "field 'mIvBigType'", ImageView.class);
    // From here on, the six views are click targets only: the description names just the method,
    // and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.cb_qrcode, "method 'onViewClicked'");
    cbQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "method 'onViewClicked'");
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fire_msg, "method 'onViewClicked'");
    tvFireMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Mirrors the constructor in two passes, activity fields first and then the stored click views;
   * every stored view is non-null only because the constructor completed.
   */
  @Override
  public void unbind() {
    ChatGroupDetailsActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null rather than views from the
    // released layout.
    target.mIvIcon = null;
    target.mCbMember = null;
    target.mRvMember = null;
    target.mCbManage = null;
    target.mCbUpgrade = null;
    target.mScBannedPost = null;
    target.mScIngoreNotification = null;
    target.mScMessageTop = null;
    target.mCbFindMsg = null;
    target.mCbClearMsg = null;
    target.mLlManageContainer = null;
    target.mTvGroupName = null;
    target.mNestedSv = null;
    target.mScBlockMessage = null;
    target.mLlSettingContainer = null;
    target.mFlJoin = null;
    target.mTvJoin = null;
    target.mTvPayAgain = null;
    target.mTvMemberCount = null;
    target.mIvEditGroupName = null;
    target.mTvEditAvatar = null;
    target.mTvProject = null;
    target.mTvLocation = null;
    target.mTvBigType = null;
    target.mIvBigType = null;

    // Setting each listener to null removes the activity reference that the listener captured from
    // the view.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    cbMemberView.setOnClickListener(null);
    cbMemberView = null;
    cbManageView.setOnClickListener(null);
    cbManageView = null;
    cbUpgradeView.setOnClickListener(null);
    cbUpgradeView = null;
    cbFindMsgView.setOnClickListener(null);
    cbFindMsgView = null;
    cbClearMsgView.setOnClickListener(null);
    cbClearMsgView = null;
    tvGroupNameView.setOnClickListener(null);
    tvGroupNameView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvPayAgainView.setOnClickListener(null);
    tvPayAgainView = null;
    ivEditGroupNameView.setOnClickListener(null);
    ivEditGroupNameView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    cbQrcodeView.setOnClickListener(null);
    cbQrcodeView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvFireMsgView.setOnClickListener(null);
    tvFireMsgView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}

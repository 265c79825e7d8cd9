/*
 * Connects DynamicDetailsActivity's annotated fields and its click method to the views in its
 * layout. The constructor looks up each required view by id and casts it into the matching field.
 * For each of the ten clickable ids it attaches a debouncing listener that forwards to
 * target.onClick, and keeps that view in its own field. unbind sets the target reference to null,
 * nulls the bound fields and detaches every listener, and a second call throws. The one-argument
 * constructor searches the activity's window decor view.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect an unbind that was already done.
   */
  private DynamicDetailsActivity target;

  /**
   * Each view that received a listener is kept here, one field per click id, so unbind can detach
   * it.
   */
  private View avatarClick;
  private View nameClick;
  private View followContainerClick;
  private View backClick;
  private View commentClick;
  private View flCollectClick;
  private View flLikeClick;
  private View flCommentClick;
  private View rewardClick;
  private View shareClick;

  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // Binds against the whole window hierarchy, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails at bind time, with a message naming the field.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    // Views that are both a field and a click target are looked up once, then cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarClick = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession after
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    nameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_container, "field 'mTvFollowContainer' and method 'onClick'");
    target.mTvFollowContainer = Utils.castView(view, R.id.tv_follow_container, "field 'mTvFollowContainer'", TextView.class);
    followContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgContainer = Utils.findRequiredView(source, R.id.img_container, "field 'mImgContainer'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ClickSpanTextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);
    target.mVForward = Utils.findRequiredViewAsType(source, R.id.v_forward, "field 'mVForward'", DynamicForwardView.class);
    // iv_back and the other ids bound only for clicks have no field in the activity; just the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_comment, "method 'onClick'");
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'onClick'");
    flCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_like, "method 'onClick'");
    flLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    flCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_rewad, "method 'onClick'");
    rewardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // Guards against a second unbind; target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbarLayout = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvFollowContainer = null;
    target.mImgContainer = null;
    target.mBanner = null;
    target.mTvContent = null;
    target.mTvCommentCount = null;
    target.mIndicator = null;
    target.mVForward = null;

    // Removing the listeners drops their references to the activity held by the views.
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    nameClick.setOnClickListener(null);
    nameClick = null;
    followContainerClick.setOnClickListener(null);
    followContainerClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
    flCollectClick.setOnClickListener(null);
    flCollectClick = null;
    flLikeClick.setOnClickListener(null);
    flLikeClick = null;
    flCommentClick.setOnClickListener(null);
    flCommentClick = null;
    rewardClick.setOnClickListener(null);
    rewardClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}

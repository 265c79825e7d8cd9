/*
 * Binds TaskDetailsActivity's view fields to views in its window with ButterKnife and attaches one
 * debounced click handler, then undoes both in unbind. The constructor must run after the content
 * view is set, because each lookup fails on a missing id. unbind may be called only once: it
 * clears the stored target first, then nulls every bound field and detaches the listener.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  /**
   * Kept so unbind can still reach the chat view after target.tvChat has been nulled.
   */
  private View view7f0904df;

  /**
   * Uses the decor view as the search root, so ids anywhere in the activity's window are found.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, when the id is absent or
    // the view has another type, so binding fails at once instead of leaving a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'mTvDec'", TextView.class);
    target.mLlStepContainer = Utils.findRequiredViewAsType(source, R.id.ll_step_container, "field 'mLlStepContainer'", LinearLayout.class);
    target.mTvStepText = Utils.findRequiredViewAsType(source, R.id.tv_step_text, "field 'mTvStepText'", TextView.class);
    target.mFlStepContainer = Utils.findRequiredViewAsType(source, R.id.fl_step_container, "field 'mFlStepContainer'", FrameLayout.class);
    target.mTvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'mTvAction1'", TextView.class);
    target.mTvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action2, "field 'mTvAction2'", TextView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    // The view is fetched untyped so the same reference can be cast into the field and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view7f0904df = view;
    // Taps that arrive before the previous one has been handled are dropped, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvLink = null;
    target.mTvPrice = null;
    target.mTvReward = null;
    target.mTvNum = null;
    target.mTvDec = null;
    target.mLlStepContainer = null;
    target.mTvStepText = null;
    target.mFlStepContainer = null;
    target.mTvAction1 = null;
    target.mTvAction2 = null;
    target.mAppbarLayout = null;
    target.tvChat = null;

    // Detaching stops the listener, which holds the activity, from staying reachable through the
    // view.
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
  }
}

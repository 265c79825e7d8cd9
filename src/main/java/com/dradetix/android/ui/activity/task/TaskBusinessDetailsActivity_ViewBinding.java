/*
 * Connects the detail activity's annotated fields and its click method to views. The constructors
 * look up each required view by id under a root view, by default the window's decor view, and
 * assign it to the activity's field. The order-detail row gets a debouncing click listener that
 * forwards to onViewClicked. unbind clears every field and that listener, and it may be called
 * only once.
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
import com.youth.banner.Banner;

public class TaskBusinessDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private TaskBusinessDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View llTaskOrderDetailView;

  /**
   * Uses the decor view so the lookups cover the whole window; the content view must already be
   * set, or the required lookups fail.
   */
  public TaskBusinessDetailsActivity_ViewBinding(TaskBusinessDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskBusinessDetailsActivity_ViewBinding(final TaskBusinessDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'mTvDec'", TextView.class);
    target.mLlStepContainer = Utils.findRequiredViewAsType(source, R.id.ll_step_container, "field 'mLlStepContainer'", LinearLayout.class);
    target.lineStep = Utils.findRequiredView(source, R.id.line_step, "field 'lineStep'");
    target.mTvStepText = Utils.findRequiredViewAsType(source, R.id.tv_step_text, "field 'mTvStepText'", TextView.class);
    target.mFlStepContainer = Utils.findRequiredViewAsType(source, R.id.fl_step_container, "field 'mFlStepContainer'", FrameLayout.class);
    target.mTvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'mTvAction1'", TextView.class);
    target.mTvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action2, "field 'mTvAction2'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    // The debouncing listener ignores repeated taps in quick succession, so the order list is not
    // opened twice by a double tap.
    view = Utils.findRequiredView(source, R.id.ll_task_order_detail, "method 'onViewClicked'");
    llTaskOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind can still
    // reach it.
    TaskBusinessDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvLink = null;
    target.mTvPrice = null;
    target.mTvReward = null;
    target.mTvNum = null;
    target.mTvOrderNo = null;
    target.mTvDec = null;
    target.mLlStepContainer = null;
    target.lineStep = null;
    target.mTvStepText = null;
    target.mFlStepContainer = null;
    target.mTvAction1 = null;
    target.mTvAction2 = null;
    target.tvNum2 = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    llTaskOrderDetailView.setOnClickListener(null);
    llTaskOrderDetailView = null;
  }
}

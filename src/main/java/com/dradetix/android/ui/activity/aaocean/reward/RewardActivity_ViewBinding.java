/*
 * Binds RewardActivity to its layout. The toolbar, both tab TextViews, the container and tvRule go
 * into the activity's fields, and clicks on tv_team, tv_task, tv_rule, iv_back and tv_record all
 * go to onViewClicked. Each clicked view is kept here so unbind can remove its listener. Lookups
 * throw when an id is missing or has the wrong view type, so the layout must hold all seven views.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View view2131297878;

  private View view2131297871;

  private View view2131296817;

  private View view2131297830;

  private View view2131297800;

  public RewardActivity_ViewBinding(RewardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131297878 = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable runs,
    // so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    view2131297871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_record is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // Throws on a second call because target is cleared first, so the bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.tvTeam = null;
    target.tvTask = null;
    target.flContainer = null;
    target.tvRule = null;

    // Removing the listeners stops the retained views from calling into the activity after
    // unbinding.
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297871.setOnClickListener(null);
    view2131297871 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
  }
}

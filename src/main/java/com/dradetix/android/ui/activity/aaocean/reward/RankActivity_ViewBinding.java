/*
 * Binds RankActivity to its layout. The constructor stores the toolbar, the two tab TextViews and
 * the container in the activity's fields, and routes clicks on tv_team, tv_task, iv_back and
 * tv_rule to onViewClicked. The four clicked views are also kept here so that unbind can detach
 * their listeners. unbind clears everything and may run only once.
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

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view2131297878;

  private View view2131297871;

  private View view2131296817;

  private View view2131297830;

  public RankActivity_ViewBinding(RankActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent under source, and castView throws when the view
    // has another type, so a layout change fails here rather than leaving a null field.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131297878 = view;
    // The debouncing listener drops a further click that arrives before its posted re-enable runs,
    // so a quick double tap on a tab calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // target is nulled before the rest, so a second unbind throws. Clearing the activity fields
    // and the listeners stops these views from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.tvTeam = null;
    target.tvTask = null;
    target.flContainer = null;

    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297871.setOnClickListener(null);
    view2131297871 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
  }
}

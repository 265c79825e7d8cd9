/*
 * Looks up tv_rule and view_pager in RewardActivity2's layout and stores them in its fields.
 * Clicks on tv_rule go to onViewClicked through a debouncing listener. unbind reverses this, and
 * only once.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RewardActivity2_ViewBinding implements Unbinder {
  private RewardActivity2 target;

  private View view2131297830;

  public RewardActivity2_ViewBinding(RewardActivity2 target) {
    // Lookups run under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RewardActivity2_ViewBinding(final RewardActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RewardActivity2 target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
    target.viewPager = null;

    view2131297830.setOnClickListener(null);
    view2131297830 = null;
  }
}

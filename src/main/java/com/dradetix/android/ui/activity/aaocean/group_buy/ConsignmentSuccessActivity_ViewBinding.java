/*
 * Butter Knife binding for the consignment-success screen. It finds the continue and
 * consignment-area views under the root view and makes each send its debounced click, together
 * with the clicked view, to the activity's onViewClicked. Both views are kept in fields so that
 * unbind can remove their listeners.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ConsignmentSuccessActivity_ViewBinding implements Unbinder {
  private ConsignmentSuccessActivity target;

  private View view7f090504;

  private View view7f090589;

  public ConsignmentSuccessActivity_ViewBinding(ConsignmentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsignmentSuccessActivity_ViewBinding(final ConsignmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id. Both listeners pass the clicked view on, so
    // the activity can tell the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_consignment_area, "method 'onViewClicked'");
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check blocks a double unbind. Both listeners are then cleared so the views no
    // longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
  }
}

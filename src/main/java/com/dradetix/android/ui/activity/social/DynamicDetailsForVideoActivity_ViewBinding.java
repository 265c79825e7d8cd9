/*
 * Connects the video dynamic-details activity to its layout through Butter Knife's Unbinder
 * contract. The constructor finds the back image, stores it in the activity's mIvBack field and
 * sends its clicks to onClick. Unbind later releases both.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class DynamicDetailsForVideoActivity_ViewBinding implements Unbinder {
  private DynamicDetailsForVideoActivity target;

  private View view;

  public DynamicDetailsForVideoActivity_ViewBinding(DynamicDetailsForVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsForVideoActivity_ViewBinding(DynamicDetailsForVideoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsForVideoActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view.setOnClickListener(null);
    view = null;
  }
}

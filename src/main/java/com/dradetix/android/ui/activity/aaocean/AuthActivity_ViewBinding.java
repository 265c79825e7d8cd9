/*
 * Finds the title TextView and the two buttons of an AuthActivity inside a source view and routes
 * clicks on both buttons to the activity's single onClick. That method tells the buttons apart by
 * view id. Each listener is a DebouncingOnClickListener, so rapid repeated taps are dropped.
 * unbind nulls the activity's field, detaches both listeners and drops the view references. It may
 * run only once.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View view7f09059e;

  private View view7f0905f3;

  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clickable views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_negative, "method 'onClick'");
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "method 'onClick'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each anonymous listener captures the activity, so clearing it stops the view from keeping
    // the activity reachable.
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
  }
}

/*
 * Wires SearchTypeActivity's views for ButterKnife. It assigns the et_search EditText to the
 * activity and sends back and cancel clicks to onViewClick. It holds both clicked views until
 * unbind, which detaches their listeners and may only be called once.
 */
package com.dradetix.android.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  private SearchTypeActivity target;

  private View view7f090231;

  private View view7f0904d5;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // This constructor searches the decor view of the activity's window, which only finds the
    // views after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when et_search is missing or of another type; the description string appears in that
    // message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f090231 = view;
    // Clicks that follow right after a handled one are dropped, so a fast double tap finishes the
    // activity just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeActivity target = this.target;
    // Because target is cleared first, calling unbind again throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    // Removing the listeners stops the views from holding the activity.
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}

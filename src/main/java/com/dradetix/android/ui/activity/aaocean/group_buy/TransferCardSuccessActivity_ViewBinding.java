/*
 * Attaches debounced click listeners to the two buttons of TransferCardSuccessActivity, each
 * forwarding to onViewClicked. unbind removes them. The activity declares no bound fields, so the
 * only state here is the two button views, kept so their listeners can be detached.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TransferCardSuccessActivity_ViewBinding implements Unbinder {
  private TransferCardSuccessActivity target;

  private View tvToAdoptView;

  private View tvToHomeView;

  public TransferCardSuccessActivity_ViewBinding(TransferCardSuccessActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferCardSuccessActivity_ViewBinding(final TransferCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws with the given description when tv_to_adopt is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_to_adopt, "method 'onViewClicked'");
    tvToAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_home, "method 'onViewClicked'");
    tvToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferCardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call fails the null check above, because target is cleared on the first call.
    this.target = null;

    tvToAdoptView.setOnClickListener(null);
    tvToAdoptView = null;
    tvToHomeView.setOnClickListener(null);
    tvToHomeView = null;
  }
}

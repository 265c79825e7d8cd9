/*
 * Connects the withdraw activity's confirm view to its onViewClicked handler and removes that
 * connection on unbind. The one-argument constructor searches the activity's decor view, and
 * clicks go through a DebouncingOnClickListener. unbind clears the listener and both stored
 * references.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ProxyWalletWithdrawActivity_ViewBinding implements Unbinder {
  private ProxyWalletWithdrawActivity target;

  private View tvConfirmView;

  public ProxyWalletWithdrawActivity_ViewBinding(ProxyWalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxyWalletWithdrawActivity_ViewBinding(final ProxyWalletWithdrawActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if tv_confirm is absent from the given view tree, and the description
    // string is used to name the handler in that failure.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProxyWalletWithdrawActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

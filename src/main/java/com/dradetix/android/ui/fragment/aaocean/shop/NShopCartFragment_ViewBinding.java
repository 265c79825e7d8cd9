/*
 * ButterKnife binding for NShopCartFragment. The constructor looks up the views in the given
 * layout, stores them in the fragment's fields and routes clicks on four of them to target.onClick
 * through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class NShopCartFragment_ViewBinding implements Unbinder {
  private NShopCartFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View editClickView;
  private View actionClickView;
  private View allClickView;
  private View backClickView;

  public NShopCartFragment_ViewBinding(final NShopCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    actionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The back arrow is bound for its click only, with no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NShopCartFragment target = this.target;
    // A second unbind fails at once because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.rlToolbar = null;
    target.tvAction = null;
    target.tvAll = null;
    target.tvTotalPrice = null;

    // Listeners and view references are dropped so the fragment no longer holds its destroyed
    // views.
    editClickView.setOnClickListener(null);
    editClickView = null;
    actionClickView.setOnClickListener(null);
    actionClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

/*
 * Connects a PointTransferFragment to its inflated layout: the constructor assigns the five view
 * fields and routes four click targets to onViewClicked, and unbind reverses both. The clicked
 * views are kept in fields only so unbind can detach their listeners.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class PointTransferFragment_ViewBinding implements Unbinder {
  private PointTransferFragment target;

  private View view7f090500;

  private View view7f0903c9;

  private View view7f0903d9;

  private View view7f090338;

  /**
   * findRequiredViewAsType and findRequiredView throw if an id is missing from source or has the
   * wrong type, so the layout must contain every id listed here.
   */
  public PointTransferFragment_ViewBinding(final PointTransferFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvToAccount = Utils.findRequiredViewAsType(source, R.id.tv_to_account, "field 'tvToAccount'", TextView.class);
    target.tvTransferRate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_rate, "field 'tvTransferRate'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvNumberTo = Utils.findRequiredViewAsType(source, R.id.tv_number_to, "field 'tvNumberTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090500 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_account, "method 'onViewClicked'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_account, "method 'onViewClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_text, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointTransferFragment target = this.target;
    // A second call to unbind throws IllegalStateException because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.tvAccount = null;
    target.tvToAccount = null;
    target.tvTransferRate = null;
    target.etNumber = null;
    target.tvNumberTo = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}

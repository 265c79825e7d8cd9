/*
 * Fills TransferCardActivity's three view fields from the layout and attaches debounced click
 * listeners to the recipient row and the transfer-type row, both forwarding to onViewClicked.
 * unbind reverses this. The two rows are bound only for clicks and not to fields, so this class
 * keeps them itself in order to remove their listeners later.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TransferCardActivity_ViewBinding implements Unbinder {
  private TransferCardActivity target;

  private View llToWhoView;

  private View llTransferTypeView;

  public TransferCardActivity_ViewBinding(TransferCardActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferCardActivity_ViewBinding(final TransferCardActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.tvTransferType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvTransferType'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The description string appears in the exception thrown when ll_to_who is missing, naming the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_to_who, "method 'onViewClicked'");
    llToWhoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_type, "method 'onViewClicked'");
    llTransferTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferCardActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are detached, so it keeps no
    // references to the old views.
    target.etName = null;
    target.tvTransferType = null;
    target.etNumber = null;

    llToWhoView.setOnClickListener(null);
    llToWhoView = null;
    llTransferTypeView.setOnClickListener(null);
    llTransferTypeView = null;
  }
}

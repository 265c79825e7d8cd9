/*
 * Connects TransferSubscribeCardActivity's input, count label and confirm button to its layout and
 * sends taps on the confirm and send-all views to onViewClicked through debounced listeners.
 * unbind clears it all. tv_confirm is bound both as a field and as a click target, while
 * tv_send_all is bound only for clicks. Both views are kept here so their listeners can be
 * detached later.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TransferSubscribeCardActivity_ViewBinding implements Unbinder {
  private TransferSubscribeCardActivity target;

  private View tvConfirmView;

  private View tvSendAllView;

  public TransferSubscribeCardActivity_ViewBinding(TransferSubscribeCardActivity target) {
    // The decor view is the lookup root, so this needs the activity's content view already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public TransferSubscribeCardActivity_ViewBinding(final TransferSubscribeCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debounce means a quick double tap on confirm opens one password dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_all, "method 'onViewClicked'");
    tvSendAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferSubscribeCardActivity target = this.target;
    // Binding can be released once only. After target is nulled, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then each listener is removed so the views no longer
    // reference the activity.
    target.etNumber = null;
    target.tvAllNumber = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSendAllView.setOnClickListener(null);
    tvSendAllView = null;
  }
}

/*
 * Binds the account field and confirm button of TbCertificationActivity and sends confirm clicks
 * to its onClick through a debouncing listener. All of this is cleared again in unbind. Only the
 * confirm view is kept as a field, since it alone has a listener to detach.
 */
package com.dradetix.android.ui.activity.certification.third;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TbCertificationActivity_ViewBinding implements Unbinder {
  private TbCertificationActivity target;

  private View tvConfirmView;

  public TbCertificationActivity_ViewBinding(TbCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TbCertificationActivity_ViewBinding(final TbCertificationActivity target, View source) {
    this.target = target;

    View view;
    // The edit field needs no listener, so findRequiredViewAsType finds and casts it in one step;
    // a missing view or a wrong type fails here.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TbCertificationActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mTvConfirm = null;

    // Removing the listener releases its reference to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

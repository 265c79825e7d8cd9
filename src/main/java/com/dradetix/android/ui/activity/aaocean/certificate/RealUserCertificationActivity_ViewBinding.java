/*
 * Binds the name and ID number fields of RealUserCertificationActivity and connects the next
 * button to its onClick through a debouncing listener. The button is not stored in the activity,
 * so view143 is the only reference unbind has for removing its listener. Calling unbind twice
 * throws.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
  private RealUserCertificationActivity target;

  public RealUserCertificationActivity_ViewBinding(RealUserCertificationActivity target) {
    // Looks up ids from the decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RealUserCertificationActivity_ViewBinding(RealUserCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    // The button has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    view143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealUserCertificationActivity target = this.target;
    // After the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtNumber = null;

    view143.setOnClickListener(null);
    view143 = null;
  }

  private View view143;
}

/*
 * Butter Knife binding that fills the activity's three image fields from the root view and
 * attaches a debounced click listener to the back button that calls onClick. On unbind it clears
 * both the activity's fields and the kept listener view. A second unbind throws.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ConsumptionActionActivity_ViewBinding implements Unbinder {
  private ConsumptionActionActivity target;

  private View view7f090231;

  public ConsumptionActionActivity_ViewBinding(ConsumptionActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionActionActivity_ViewBinding(final ConsumptionActionActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The back view is looked up once and used both for the ivBack field, after a type-checked
    // cast, and as the click source, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method null this.target first and still clear the activity's fields
    // afterward.
    ConsumptionActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarCode = null;
    target.ivQrCode = null;
    target.ivBack = null;

    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}

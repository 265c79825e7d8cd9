/*
 * Binds the et_keyword view of an OperateSearchActivity into its etKeyword field and clears that
 * field on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class OperateSearchActivity_ViewBinding implements Unbinder {
  private OperateSearchActivity target;

  public OperateSearchActivity_ViewBinding(OperateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSearchActivity_ViewBinding(OperateSearchActivity target, View source) {
    this.target = target;

    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
  }

  @Override
  public void unbind() {
    OperateSearchActivity target = this.target;
    // unbind can run only once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
  }
}

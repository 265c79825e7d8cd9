/*
 * Binds the title bar and header view from the layout into the activity's fields, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root.
 * Each lookup is required, so a missing view or a view of the wrong type fails during binding.
 * unbind may run once; a second call throws.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.AutoGroupBuyHeaderView;
import com.dradetix.baseproject.widget.TitleBar;

public class AutoGroupBuyActivity2_ViewBinding implements Unbinder {
  private AutoGroupBuyActivity2 target;

  public AutoGroupBuyActivity2_ViewBinding(AutoGroupBuyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoGroupBuyActivity2_ViewBinding(AutoGroupBuyActivity2 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", AutoGroupBuyHeaderView.class);
  }

  @Override
  public void unbind() {
    AutoGroupBuyActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.headerView = null;
  }
}

/*
 * Binds the R.id.map MapView into SendLocationActivity.mMapView and clears that field on unbind.
 * unbind can succeed only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.dradetix.android.ui.activity.chat.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dradetix.android.R;

public class SendLocationActivity_ViewBinding implements Unbinder {
  private SendLocationActivity target;

  public SendLocationActivity_ViewBinding(SendLocationActivity target) {
    // With no view given, lookup searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SendLocationActivity_ViewBinding(SendLocationActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SendLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}

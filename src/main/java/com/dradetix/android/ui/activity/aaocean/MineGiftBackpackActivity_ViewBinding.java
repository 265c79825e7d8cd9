/*
 * Connects the activity's rv and tvMineGiftNumber fields to the layout views with those ids, found
 * under the window's decor view by default, and nulls them again in unbind.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class MineGiftBackpackActivity_ViewBinding implements Unbinder {
  private MineGiftBackpackActivity target;

  public MineGiftBackpackActivity_ViewBinding(MineGiftBackpackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineGiftBackpackActivity_ViewBinding(MineGiftBackpackActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMineGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_gift_number, "field 'tvMineGiftNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MineGiftBackpackActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvMineGiftNumber = null;
  }
}

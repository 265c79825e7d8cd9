/*
 * Binds DDShopClassifyFragment's fields to views by id and forwards clicks on the search icon to
 * its onClick. unbind clears the fields and the listener; a second call throws because target is
 * already null.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class DDShopClassifyFragment_ViewBinding implements Unbinder {
  private DDShopClassifyFragment target;

  /**
   * The search view is kept so unbind can remove its click listener.
   */
  private View view7f090291;

  public DDShopClassifyFragment_ViewBinding(final DDShopClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw when the id is missing from the layout, naming the field or
    // method in the message.
    target.mRvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'mRvParent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f090291 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already being handled,
    // so a double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DDShopClassifyFragment target = this.target;
    // target doubles as the bound flag; nulling it first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvParent = null;
    target.tvTitle = null;

    view7f090291.setOnClickListener(null);
    view7f090291 = null;
  }
}

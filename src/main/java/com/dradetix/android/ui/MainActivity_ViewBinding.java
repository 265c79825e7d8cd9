/*
 * Wires MainActivity's layout views into its fields and sets up its click handling. The
 * two-argument constructor looks up each required view under the given root and stores it on the
 * activity. For the auto, shop-car and trade views it also keeps a private reference and installs
 * a debouncing click listener that passes the clicked view to onViewClicked. unbind clears every
 * field it set, detaches those three listeners, and throws IllegalStateException if called a
 * second time.
 */
package com.dradetix.android.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.FloatDragLayout;
import com.dradetix.android.ui.widget.view.MainTabView2;
import com.dradetix.android.ui.widget.view.SendDynamicProgressView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held here so unbind can still reach this view to remove its listener after the activity's
   * field is nulled; shopCarView and tradeView serve the same purpose.
   */
  private View autoView;

  private View shopCarView;

  private View tradeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationBar'", MainTabView2.class);
    target.mDynamicView = Utils.findRequiredViewAsType(source, R.id.view_dynamic, "field 'mDynamicView'", SendDynamicProgressView.class);
    // One lookup serves both the vAuto field and the click listener; the description string names
    // both uses so a missing id produces an error that mentions them.
    View view = Utils.findRequiredView(source, R.id.v_auto, "field 'vAuto' and method 'onViewClicked'");
    target.vAuto = Utils.castView(view, R.id.v_auto, "field 'vAuto'", FloatDragLayout.class);
    autoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_car, "field 'vShopCar' and method 'onViewClicked'");
    target.vShopCar = view;
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vMiddle and vMiddle2 get no listener, so unbind only has to null them.
    target.vMiddle = Utils.findRequiredView(source, R.id.v_middle1, "field 'vMiddle'");
    target.vMiddle2 = Utils.findRequiredView(source, R.id.v_middle2, "field 'vMiddle2'");
    view = Utils.findRequiredView(source, R.id.v_trade, "field 'vTrade' and method 'onViewClicked'");
    target.vTrade = view;
    tradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Taking target and nulling it first makes a repeated unbind fail immediately instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFragmentContainer = null;
    target.mLlBottom = null;
    target.mNavigationBar = null;
    target.mDynamicView = null;
    target.vAuto = null;
    target.vShopCar = null;
    target.vMiddle = null;
    target.vMiddle2 = null;
    target.vTrade = null;

    // Listeners are removed through the privately held views because the matching activity fields
    // were nulled just above.
    autoView.setOnClickListener(null);
    autoView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    tradeView.setOnClickListener(null);
    tradeView = null;
  }
}

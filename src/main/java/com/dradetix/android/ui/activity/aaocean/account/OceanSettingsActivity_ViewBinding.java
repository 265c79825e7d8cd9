/*
 * Binds OceanSettingsActivity to its layout by filling the cache and version button fields and
 * routing clicks on eight views to the activity's onClick, which switches on the view id. The
 * first two views are both a field and a click source, so one lookup serves both purposes. The
 * other six views are click sources only. Every view that gets a listener is stored in its own
 * field, so unbind can remove each listener and drop the reference, after which the binding cannot
 * be used again.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class OceanSettingsActivity_ViewBinding implements Unbinder {
  private OceanSettingsActivity target;

  private View view7f080376;

  private View view7f080379;

  private View view7f080361;

  private View view7f080374;

  private View view7f080378;

  private View view7f080373;

  private View view7f080362;

  private View view7f08037b;

  /**
   * The decor view of the window is the lookup root, so setting the content view has to come
   * before this call.
   */
  public OceanSettingsActivity_ViewBinding(OceanSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OceanSettingsActivity_ViewBinding(final OceanSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast. If the row is present but has the wrong type, the
    // failure message names mBtCleanCache rather than the click method.
    view = Utils.findRequiredView(source, R.id.bt_clean_cache, "field 'mBtCleanCache' and method 'onClick'");
    target.mBtCleanCache = Utils.castView(view, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
    view7f080376 = view;
    // Each listener forwards the clicked view unchanged, so onClick receives the same id that the
    // listener was registered for.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_version, "field 'mBtVersion' and method 'onClick'");
    target.mBtVersion = Utils.castView(view, R.id.bt_version, "field 'mBtVersion'", CombinationButton.class);
    view7f080379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only to attach listeners. None of them is stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    view7f080374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_phone, "method 'onClick'");
    view7f080378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_msg_remind, "method 'onClick'");
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_privacy, "method 'onClick'");
    view7f080362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_out, "method 'onClick'");
    view7f08037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the two activity fields and all
   * eight listeners lets the views drop their links to the activity.
   */
  @Override
  public void unbind() {
    OceanSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtCleanCache = null;
    target.mBtVersion = null;

    view7f080376.setOnClickListener(null);
    view7f080376 = null;
    view7f080379.setOnClickListener(null);
    view7f080379 = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f080374.setOnClickListener(null);
    view7f080374 = null;
    view7f080378.setOnClickListener(null);
    view7f080378 = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
    view7f080362.setOnClickListener(null);
    view7f080362 = null;
    view7f08037b.setOnClickListener(null);
    view7f08037b = null;
  }
}

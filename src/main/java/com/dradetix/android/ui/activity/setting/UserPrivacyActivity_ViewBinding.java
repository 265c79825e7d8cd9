/*
 * Binds three CombinationButton views from a layout into fields of a UserPrivacyActivity and sends
 * their clicks to one handler, then undoes all of it on unbind. The constructor looks up each
 * required view by id, casts it into the target's field, keeps its own reference, and attaches a
 * debouncing listener that forwards the clicked view to onViewClicked. unbind may run only once:
 * it clears the target's fields, detaches each listener and drops the kept views.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class UserPrivacyActivity_ViewBinding implements Unbinder {
  private UserPrivacyActivity target;

  private View allowAnyoneView;
  private View needVerifyView;
  private View refuseAnyoneView;

  public UserPrivacyActivity_ViewBinding(UserPrivacyActivity target) {
    // The one-argument form searches from the activity window's decor view, so all three ids must
    // be present in the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivacyActivity_ViewBinding(final UserPrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_allow_anyone, "field 'mCbAllowAnyone' and method 'onViewClicked'");
    target.mCbAllowAnyone = Utils.castView(view, R.id.cb_allow_anyone, "field 'mCbAllowAnyone'", CombinationButton.class);
    // The view is kept here, apart from the target field, so unbind can still detach its listener
    // after the target field is cleared.
    allowAnyoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_need_verify, "field 'mCbNeedVerify' and method 'onViewClicked'");
    target.mCbNeedVerify = Utils.castView(view, R.id.cb_need_verify, "field 'mCbNeedVerify'", CombinationButton.class);
    needVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone' and method 'onViewClicked'");
    target.mCbRefuseAnyone = Utils.castView(view, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone'", CombinationButton.class);
    refuseAnyoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserPrivacyActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbAllowAnyone = null;
    target.mCbNeedVerify = null;
    target.mCbRefuseAnyone = null;

    allowAnyoneView.setOnClickListener(null);
    allowAnyoneView = null;
    needVerifyView.setOnClickListener(null);
    needVerifyView = null;
    refuseAnyoneView.setOnClickListener(null);
    refuseAnyoneView = null;
  }
}

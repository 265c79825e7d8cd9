/*
 * Connects ChatGroupPrivacyActivity to its layout. It finds the three CombinationButton views,
 * stores them in the activity's fields and routes their clicks to onViewClicked, and unbind undoes
 * all of it. The extra view fields keep each button so unbind can detach its listener after the
 * activity fields are cleared.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class ChatGroupPrivacyActivity_ViewBinding implements Unbinder {
  private ChatGroupPrivacyActivity target;

  private View view2131296473;

  private View view2131296493;

  private View view2131296505;

  public ChatGroupPrivacyActivity_ViewBinding(ChatGroupPrivacyActivity target) {
    // With only an activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupPrivacyActivity_ViewBinding(final ChatGroupPrivacyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout lacking any of the three buttons stops binding here.
    view = Utils.findRequiredView(source, R.id.cb_allow_anyone, "field 'mCbAllowAnyone' and method 'onViewClicked'");
    target.mCbAllowAnyone = Utils.castView(view, R.id.cb_allow_anyone, "field 'mCbAllowAnyone'", CombinationButton.class);
    view2131296473 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not start two privacy requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_need_verify, "field 'mCbNeedVerify' and method 'onViewClicked'");
    target.mCbNeedVerify = Utils.castView(view, R.id.cb_need_verify, "field 'mCbNeedVerify'", CombinationButton.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone' and method 'onViewClicked'");
    target.mCbRefuseAnyone = Utils.castView(view, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone'", CombinationButton.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupPrivacyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbAllowAnyone = null;
    target.mCbNeedVerify = null;
    target.mCbRefuseAnyone = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}

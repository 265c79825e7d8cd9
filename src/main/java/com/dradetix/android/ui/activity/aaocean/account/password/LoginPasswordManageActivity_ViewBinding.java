/*
 * Binds the two password buttons of LoginPasswordManageActivity into its fields and sends clicks
 * on either one to the activity's single onClick method. The constructor finds each view under a
 * root view, casts it to CombinationButton, stores it in the target and attaches a debouncing
 * click listener. It keeps its own references in view139 and view140 so that unbind can later
 * detach those listeners after the target's fields are cleared. unbind works only once.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class LoginPasswordManageActivity_ViewBinding implements Unbinder {
  private LoginPasswordManageActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout; the content view must already be set.
   */
  public LoginPasswordManageActivity_ViewBinding(LoginPasswordManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPasswordManageActivity_ViewBinding(
      final LoginPasswordManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description ends up in that error
    // message.
    view = Utils.findRequiredView(source, R.id.bt_change_login_password, "field 'mBtChangeLoginPassword' and method 'onClick'");
    target.mBtChangeLoginPassword = Utils.castView(view, R.id.bt_change_login_password, "field 'mBtChangeLoginPassword'", CombinationButton.class);
    // The binding's own reference, used only by unbind to remove the listener.
    view139 = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_login_password, "field 'mBtForgetLoginPassword' and method 'onClick'");
    target.mBtForgetLoginPassword = Utils.castView(view, R.id.bt_forget_login_password, "field 'mBtForgetLoginPassword'", CombinationButton.class);
    view140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPasswordManageActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtChangeLoginPassword = null;
    target.mBtForgetLoginPassword = null;

    // Removing the listeners stops these views from holding the anonymous listener, which refers
    // to the activity.
    view139.setOnClickListener(null);
    view139 = null;
    view140.setOnClickListener(null);
    view140 = null;
  }

  private View view139;

  private View view140;
}

/*
 * Connects LoginOceanActivity to its layout. The constructor looks up the username and password
 * inputs and stores them in the activity's fields. It then attaches a click listener to five
 * views, and every one of them routes to the activity's single onViewClicked method. Each clicked
 * view is kept in its own field so that unbind can detach its listener later. unbind reverses all
 * of this and may succeed only once.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.PasswordEditText;

public class LoginOceanActivity_ViewBinding implements Unbinder {
  private LoginOceanActivity target;

  private View view7f08049a;

  private View view7f0805db;

  private View view7f08044d;

  private View view7f0803a8;

  private View view7f080400;

  public LoginOceanActivity_ViewBinding(LoginOceanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field or method if its id is missing from source. A
   * layout without any one of these seven views therefore cannot be bound.
   */
  public LoginOceanActivity_ViewBinding(final LoginOceanActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f08049a = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession. It passes the
    // clicked view unchanged to onViewClicked, which has to tell the five views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view7f0805db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f08044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uping, "method 'onViewClicked'");
    view7f0803a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    view7f080400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw instead of nulling the fields again.
    // Removing the listeners afterwards lets the views stop referring to the activity.
    LoginOceanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPwd = null;

    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
    view7f0805db.setOnClickListener(null);
    view7f0805db = null;
    view7f08044d.setOnClickListener(null);
    view7f08044d = null;
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
    view7f080400.setOnClickListener(null);
    view7f080400 = null;
  }
}

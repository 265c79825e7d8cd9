/*
 * Abstract binding for the activity_alipay_auth layout. It exposes the four views by id and stores
 * the isAuth variable. A generated subclass must implement setIsAuth. Every inflate and bind
 * overload ends in ViewDataBinding with the layout id.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Real-name form; isAuth hides the form and the auth button and shows the verified line.
 */
public abstract class ActivityAlipayAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPeopleId;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthTips;

  /**
   * Holds false until setIsAuth is called. getIsAuth returns the stored value.
   */
  @Bindable
  protected boolean mIsAuth;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ActivityAlipayAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPeopleId,
      EditText etRealName,
      TextView tvAuth,
      TextView tvAuthTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPeopleId = etPeopleId;
    this.etRealName = etRealName;
    this.tvAuth = tvAuth;
    this.tvAuthTips = tvAuthTips;
  }

  public abstract void setIsAuth(boolean isAuth);

  public boolean getIsAuth() {
    return mIsAuth;
  }

  @NonNull
  public static ActivityAlipayAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityAlipayAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayAuthBinding>inflateInternal(inflater, R.layout.activity_alipay_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlipayAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlipayAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attachToRoot is false, so the layout's root gets no parent layout
    // params.
    return ViewDataBinding.<ActivityAlipayAuthBinding>inflateInternal(inflater, R.layout.activity_alipay_auth, null, false, component);
  }

  public static ActivityAlipayAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlipayAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from activity_alipay_auth. The view must have been
    // inflated from that layout.
    return (ActivityAlipayAuthBinding)bind(component, view, R.layout.activity_alipay_auth);
  }
}

/*
 * Common fragment base that fixes the order of view setup and undoes it in onDestroy. onCreateView
 * inflates the layout from getLayoutId through setContentView, binds ButterKnife views, calls
 * initView, sizes any status-bar placeholder, calls initData and, if isUseEventBus is true,
 * registers with EventBus. onDestroy clears tracked Rx disposables, unregisters from EventBus,
 * drops the permission helper and unbinds views. Progress-bar calls go to the host activity when
 * it is a BaseActivity and are ignored otherwise.
 */
package com.dradetix.baseproject.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.interfaces.IProgressBar;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IProgressBar, IBaseDisposable {

  /**
   * Set in onAttach only when the context is an Activity and cleared in onDetach, so it is null
   * outside the attached period.
   */
  public Activity mActivity;

  protected View contentView;

  /**
   * Created lazily by addDisposable; clearDisposable empties it but keeps it usable for later
   * adds.
   */
  protected CompositeDisposable mCompositeDisposable;

  protected RxPermissions mRxPermission;

  private Unbinder mUnbinder;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {
      this.mActivity = ((Activity) context);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Drop saved child fragment state so it is not restored
    if (savedInstanceState != null) {
      // The key is removed before super.onCreate so the parent call never sees that state.
      savedInstanceState.remove("android:support:fragments");
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    setContentView(getLayoutId(), inflater, container);
    // Binding follows inflation because ButterKnife looks up views inside contentView; initView
    // can then use the bound fields.
    mUnbinder = ButterKnife.bind(this, contentView);
    initView(contentView);
    // Only layouts containing v_status_bar are touched; its height is set to the status bar height
    // measured for mActivity.
    if (contentView.findViewById(R.id.v_status_bar) != null) {
      contentView.findViewById(R.id.v_status_bar).getLayoutParams().height = DradetixUtils
          .getStatusBarHeight(mActivity);
    }
    initData();
    // isUseEventBus must return the same value in onDestroy, or the unregister call will not match
    // this registration.
    if (isUseEventBus()) {
      EventBus.getDefault().register(this);
    }
    return contentView;
  }

  public void setContentView(int layoutId, LayoutInflater inflater,
      ViewGroup container) {
    contentView = inflater.inflate(layoutId, container, false);
  }

  protected boolean isUseEventBus() {
    return false;
  }

  protected abstract int getLayoutId();

  protected abstract void initView(View rootView);

  protected abstract void initData();

  public View getContentView() {
    return contentView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mActivity = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    clearDisposable();
    if (isUseEventBus()) {
      EventBus.getDefault().unregister(this);
    }
    mRxPermission = null;
    // Unbinder.EMPTY is what ButterKnife returns when there is nothing to unbind, so it is
    // skipped.
    if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
      mUnbinder.unbind();
    }
    mUnbinder = null;
  }

  @Override
  public void addDisposable(Disposable disposable) {
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    mCompositeDisposable.add(disposable);
  }

  @Override
  public void clearDisposable() {
    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

  @Override
  public void showProgressBar(String msg, boolean isCanDismiss) {
    if (mActivity != null && (mActivity instanceof BaseActivity)) {
      ((BaseActivity) mActivity).showProgressBar(msg, isCanDismiss);
    }
  }

  @Override
  public void hideProgressBar() {
    if (mActivity != null && (mActivity instanceof BaseActivity)) {
      ((BaseActivity) mActivity).hideProgressBar();
    }
  }
}

/*
 * Fragment base that binds the inflated root view with data binding and exposes the result as
 * mBinding. BaseFragment.onCreateView calls setContentView, which this class overrides to inflate
 * and bind; onCreateView then binds the same view again before returning it.
 */
package com.dradetix.baseproject.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.baseproject.R;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment {

  protected T mBinding;

  protected int getTitleBarLayoutId() {
    return R.layout.activity_title_bar;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    try {
      // Binding exceptions are printed, not thrown, so mBinding stays null if binding throws.
      mBinding = DataBindingUtil.bind(contentView);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return contentView;
  }

  @Override
  public void setContentView(int layoutId, LayoutInflater inflater,
      ViewGroup container) {
    contentView = inflater.inflate(layoutId, container, false);
    try {
      mBinding = DataBindingUtil.bind(contentView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}

/*
 * Adds data binding on top of the title-bar frame: once the parent has inflated the child layout,
 * that view is bound and kept in mBinding, so mBinding is set only after setContentView.
 */
package com.dradetix.baseproject.base.activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.baseproject.R;

public abstract class TitleBarBindingActivity<T extends ViewDataBinding> extends TitleBarActivity {

  protected T mBinding;

  @Override
  protected int getTitleBarLayoutId() {
    return R.layout.activity_title_bar;
  }

  @Override
  public void setContentView(int layoutId) {
    super.setContentView(layoutId);
    try {
      mBinding = DataBindingUtil.bind(chileContentView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}

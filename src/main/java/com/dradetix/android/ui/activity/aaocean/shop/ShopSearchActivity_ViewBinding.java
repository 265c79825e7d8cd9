/*
 * Binds ShopSearchActivity to its layout. The constructor finds the tab and keyword fields in the
 * given root view and routes back and search taps to onClick through debouncing listeners. It
 * keeps those two views so that unbind can detach them. unbind clears the activity fields and the
 * listeners, and it may run only once.
 */
package com.dradetix.android.ui.activity.aaocean.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.NormalTextTab;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View mBackView;

  private View mSearchView;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // With no root given, the search uses the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTextTab'", NormalTextTab.class);
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTab = null;
    target.mEtKeyword = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}

/*
 * Expandable-list version of ListFragment: it uses an expandable list layout, removes the default
 * group indicator and dividers, and supplies its list delegate through getExpandListDelegate.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.ExpandListDelegate;
import com.dradetix.baseproject.delegate.ListDelegate;

public abstract class ExpandListFragment<T> extends ListFragment<T> {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_expand_list;
  }

  @Override
  protected void initView(View rootView) {
    // The parent runs first so the delegate has set up the views before the list is restyled; the
    // nulls remove the default arrow and divider lines.
    super.initView(rootView);
    ExpandableListView listview = getListView();
    listview.setGroupIndicator(null);
    listview.setDivider(null);
    listview.setChildDivider(null);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected ListDelegate<T> getListDelegate() {
    // The expandable delegate fills the ListDelegate role, so the parent's loading logic drives it
    // unchanged.
    return getExpandListDelegate();
  }

  protected abstract ExpandListDelegate<T> getExpandListDelegate();

  protected ExpandableListView getListView() {
    return getContentView().findViewById(R.id.listview);
  }
}

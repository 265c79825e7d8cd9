/*
 * Binds the search box of SearchChatGroupActivity to its field and clears it again. The
 * one-argument constructor looks the view up in the activity's window decor view. unbind nulls the
 * field and throws if it is called a second time.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.SearchView;

public class SearchChatGroupActivity_ViewBinding implements Unbinder {
  private SearchChatGroupActivity target;

  public SearchChatGroupActivity_ViewBinding(SearchChatGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchChatGroupActivity_ViewBinding(SearchChatGroupActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchChatGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}

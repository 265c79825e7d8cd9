/*
 * Fills ChooseFriendListActivity's recyclerView and etSearch fields from the layout, looking in
 * the window's decor view when given only the activity. unbind nulls them and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChooseFriendListActivity_ViewBinding implements Unbinder {
  private ChooseFriendListActivity target;

  public ChooseFriendListActivity_ViewBinding(ChooseFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFriendListActivity_ViewBinding(ChooseFriendListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup fails with its field description when the id is missing or the view has another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
  }
}

/*
 * Binds the titlebar view to TaskContainerFragment.mTitleBar, failing through
 * findRequiredViewAsType if the view is missing or of another type. unbind clears the field, and a
 * second call throws IllegalStateException.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.TitleBar;

public class TaskContainerFragment_ViewBinding implements Unbinder {
  private TaskContainerFragment target;

  public TaskContainerFragment_ViewBinding(TaskContainerFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so the field can be cleared on it after this.target is set to
    // null.
    TaskContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}

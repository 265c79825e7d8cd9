/*
 * Binds TaskShopConfirmActivity's text field and image grid, and routes clicks on the confirm view
 * to onViewClicked. unbind undoes all of these bindings.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TaskShopConfirmActivity_ViewBinding implements Unbinder {
  private TaskShopConfirmActivity target;

  private View view2131297536;

  public TaskShopConfirmActivity_ViewBinding(TaskShopConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskShopConfirmActivity_ViewBinding(final TaskShopConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // its message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297536 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity fields be nulled after this.target is cleared. Calling
    // unbind a second time throws.
    TaskShopConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvImgs = null;

    view2131297536.setOnClickListener(null);
    view2131297536 = null;
  }
}

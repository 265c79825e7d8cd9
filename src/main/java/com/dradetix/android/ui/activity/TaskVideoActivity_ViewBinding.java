/*
 * Binds TaskVideoActivity's back button and player view. The back button's single lookup serves
 * both the ivBack field and a debouncing click listener that calls the activity's onClick. unbind
 * nulls both fields, detaches that listener through a privately held reference, and throws
 * IllegalStateException if it is called again.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

import xyz.doikki.videoplayer.player.VideoView;

public class TaskVideoActivity_ViewBinding implements Unbinder {
  private TaskVideoActivity target;

  /**
   * Kept so unbind can detach the listener after ivBack on the activity has been nulled.
   */
  private View backView;

  @UiThread
  public TaskVideoActivity_ViewBinding(TaskVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskVideoActivity_ViewBinding(final TaskVideoActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mPlayerView = null;

    // Done after the fields are cleared, which is why this uses backView rather than
    // target.ivBack.
    backView.setOnClickListener(null);
    backView = null;
  }
}

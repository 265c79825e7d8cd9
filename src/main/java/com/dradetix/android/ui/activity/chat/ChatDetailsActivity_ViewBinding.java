/*
 * Binds ChatDetailsActivity's avatar and pin switch by id from a root view, and routes four
 * clickable views to its single onViewClicked through debouncing listeners. unbind reverses this
 * and may run only once.
 */
package com.dradetix.android.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to reject a second call.
   */
  private ChatDetailsActivity target;

  /**
   * The click-bound views are kept only so unbind can remove their listeners.
   */
  private View ivAvatarView;
  private View ivAddView;
  private View tvFireMessageView;
  private View tvClearMessageView;

  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailsActivity_ViewBinding(final ChatDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    // iv_avatar is both the mIvAvatar field and a click target, so it is looked up once and then
    // cast.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pin switch is only assigned here; the activity attaches its checked-change listener in
    // initData.
    target.mScStickMessage = Utils.findRequiredViewAsType(source, R.id.sc_stick_message, "field 'mScStickMessage'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fire_message, "method 'onViewClicked'");
    tvFireMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_message, "method 'onViewClicked'");
    tvClearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailsActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mScStickMessage = null;

    // Clearing the listeners drops the references they captured to the activity.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvFireMessageView.setOnClickListener(null);
    tvFireMessageView = null;
    tvClearMessageView.setOnClickListener(null);
    tvClearMessageView = null;
  }
}

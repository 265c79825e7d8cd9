/*
 * Wires the user-info screen to its layout. It looks up the avatar image and the nickname button
 * inside a root view and stores them in the activity's fields. Clicks on the nickname row and the
 * head row are routed to the activity's onViewClicked. The two clickable views are kept so unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class UserInfoOceanActivity_ViewBinding implements Unbinder {
  private UserInfoOceanActivity target;

  private View cbNickView;
  private View llHeadView;

  public UserInfoOceanActivity_ViewBinding(UserInfoOceanActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoOceanActivity_ViewBinding(final UserInfoOceanActivity target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener; the view is cast only for the
    // field.
    view = Utils.findRequiredView(source, R.id.cb_nick, "field 'mCbNick' and method 'onViewClicked'");
    target.mCbNick = Utils.castView(view, R.id.cb_nick, "field 'mCbNick'", CombinationButton.class);
    cbNickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoOceanActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mCbNick = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    cbNickView.setOnClickListener(null);
    cbNickView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}

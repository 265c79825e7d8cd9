/*
 * Connects InviteFriend2Activity to its layout. The constructor finds rv, tvCopyInviteCode and
 * tvShare under the source view, stores them in the activity's fields, and sends clicks on both
 * text views to onViewClicked through debouncing listeners. unbind reverses this once, clearing
 * the fields and listeners, and a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class InviteFriend2Activity_ViewBinding implements Unbinder {
  private InviteFriend2Activity target;

  /**
   * Click targets are kept so unbind can remove their listeners.
   */
  private View copyInviteCodeClickView;
  private View shareClickView;

  @UiThread
  public InviteFriend2Activity_ViewBinding(InviteFriend2Activity target) {
    // With only the activity given, its window decor view becomes the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriend2Activity_ViewBinding(final InviteFriend2Activity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode' and method 'onViewClicked'");
    target.tvCopyInviteCode = Utils.castView(view, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode'", TextView.class);
    copyInviteCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriend2Activity target = this.target;
    // target is set to null right after this check, which is what makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvCopyInviteCode = null;
    target.tvShare = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    copyInviteCodeClickView.setOnClickListener(null);
    copyInviteCodeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}

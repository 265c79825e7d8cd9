/*
 * Connects GiftPackDetailActivity's annotated fields and its back-button handler to views found
 * under a root view, and undoes this on unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup fails if its id is missing or has the wrong type, and the
 * failure message names the quoted field or method. unbind may run once: it clears the target,
 * nulls every bound field and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.gift_pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class GiftPackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private GiftPackDetailActivity target;

  /**
   * Kept so that unbind can remove the listener attached here.
   */
  private View ivBackView;

  public GiftPackDetailActivity_ViewBinding(GiftPackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftPackDetailActivity_ViewBinding(final GiftPackDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's declared type; the quoted string names the
    // field in the failure message.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGiftPackName = Utils.findRequiredViewAsType(source, R.id.tv_gift_pack_name, "field 'tvGiftPackName'", TextView.class);
    target.ivToAvatar = Utils.findRequiredViewAsType(source, R.id.iv_to_avatar, "field 'ivToAvatar'", ImageView.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tvToName'", TextView.class);
    target.tvToTime = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'tvToTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llToContainer = Utils.findRequiredViewAsType(source, R.id.ll_to_container, "field 'llToContainer'", LinearLayout.class);
    target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked through doClick and drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftPackDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled just below, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvGiftPackName = null;
    target.ivToAvatar = null;
    target.tvToName = null;
    target.tvToTime = null;
    target.tvStatus = null;
    target.llToContainer = null;
    target.tvGetMessage = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

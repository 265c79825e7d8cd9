/*
 * Binds the six header views of the group-buy user fragment from its inflated layout into the
 * fragment's fields, and clears them on unbind. The constructor must run before the fragment
 * touches those fields, and unbind may run only once, because a second call throws.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class GroupBuyUserFragment_ViewBinding implements Unbinder {
  private GroupBuyUserFragment target;

  public GroupBuyUserFragment_ViewBinding(GroupBuyUserFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // rl_container must be a FrameLayout in the layout, or the typed lookup fails.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the view fields are nulled.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.rlContainer = null;
  }
}

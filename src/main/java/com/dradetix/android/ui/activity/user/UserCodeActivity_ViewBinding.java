/*
 * Looks up the avatar, name, intro and user-code views of a UserCodeActivity under a root view and
 * stores them in the activity's fields, then sets those fields back to null on unbind.
 */
package com.dradetix.android.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class UserCodeActivity_ViewBinding implements Unbinder {
  private UserCodeActivity target;

  public UserCodeActivity_ViewBinding(UserCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserCodeActivity_ViewBinding(UserCodeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under the root or the view is not of the
    // given class, and names the field in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mIvUserCode = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'mIvUserCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCodeActivity target = this.target;
    // A second unbind throws instead of passing silently, and the binding drops its reference to
    // the activity before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvIntro = null;
    target.mIvUserCode = null;
  }
}

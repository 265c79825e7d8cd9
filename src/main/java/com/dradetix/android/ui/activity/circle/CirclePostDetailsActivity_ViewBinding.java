/*
 * Binds the PostDetailsHeaderView with id header and the TextView with id tv_comment_count into
 * CirclePostDetailsActivity's fields, and nulls both on unbind. The one-argument constructor
 * searches the window's decor view. Both views are required, and a missing one makes
 * findRequiredViewAsType fail.
 */
package com.dradetix.android.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.PostDetailsHeaderView;

public class CirclePostDetailsActivity_ViewBinding implements Unbinder {
  private CirclePostDetailsActivity target;

  public CirclePostDetailsActivity_ViewBinding(CirclePostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CirclePostDetailsActivity_ViewBinding(CirclePostDetailsActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", PostDetailsHeaderView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CirclePostDetailsActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTvCommentCount = null;
  }
}

/*
 * Connects the eleven view fields of ChatGroupAdminActivity to the views with their layout ids,
 * and sets them all back to null on unbind.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChatGroupAdminActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get assigned. unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private ChatGroupAdminActivity target;

  public ChatGroupAdminActivity_ViewBinding(ChatGroupAdminActivity target) {
    // When no root view is given, the search for ids starts from the window's decor view, which
    // covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupAdminActivity_ViewBinding(ChatGroupAdminActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view with the id is missing or has a different class. The
    // quoted field name goes into that error message.
    target.mRvAdmin = Utils.findRequiredViewAsType(source, R.id.rv_admin, "field 'mRvAdmin'", RecyclerView.class);
    target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
    target.mRvHost = Utils.findRequiredViewAsType(source, R.id.rv_host, "field 'mRvHost'", RecyclerView.class);
    target.mTvAdminCount = Utils.findRequiredViewAsType(source, R.id.tv_admin_count, "field 'mTvAdminCount'", TextView.class);
    target.mTvTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_count, "field 'mTvTeacherCount'", TextView.class);
    target.mTvHostCount = Utils.findRequiredViewAsType(source, R.id.tv_host_count, "field 'mTvHostCount'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAdminAdd = Utils.findRequiredViewAsType(source, R.id.tv_admin_add, "field 'mTvAdminAdd'", TextView.class);
    target.mTvTeacherAdd = Utils.findRequiredViewAsType(source, R.id.tv_teacher_add, "field 'mTvTeacherAdd'", TextView.class);
    target.mTvHostAdd = Utils.findRequiredViewAsType(source, R.id.tv_host_add, "field 'mTvHostAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdminActivity target = this.target;
    // A second unbind throws, because the first call already cleared target. The reference is
    // cleared before the fields, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAdmin = null;
    target.mRvTeacher = null;
    target.mRvHost = null;
    target.mTvAdminCount = null;
    target.mTvTeacherCount = null;
    target.mTvHostCount = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAdminAdd = null;
    target.mTvTeacherAdd = null;
    target.mTvHostAdd = null;
  }
}

/*
 * Binds the notice details views into ChatGroupNoticeDetailsActivity's fields and clears them
 * again. findRequiredViewAsType fails when a view is missing or has a different type, so the
 * layout must contain all five ids with these classes. unbind may run once; a second call throws
 * IllegalStateException because target is already null. After unbind, the activity's fields are
 * null, so nothing may touch them afterwards.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChatGroupNoticeDetailsActivity_ViewBinding implements Unbinder {
  private ChatGroupNoticeDetailsActivity target;

  public ChatGroupNoticeDetailsActivity_ViewBinding(ChatGroupNoticeDetailsActivity target) {
    // With no view given, lookup searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupNoticeDetailsActivity_ViewBinding(ChatGroupNoticeDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error if this id is missing or has the wrong type.
    target.mNoticeDetailsUserName = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_user_name, "field 'mNoticeDetailsUserName'", TextView.class);
    target.mNoticeDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_time, "field 'mNoticeDetailsTime'", TextView.class);
    target.mNoticeDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_content, "field 'mNoticeDetailsContent'", TextView.class);
    target.mNoticeDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_title, "field 'mNoticeDetailsTitle'", TextView.class);
    target.mBtEditGroupNotice = Utils.findRequiredViewAsType(source, R.id.bt_edit_group_notice, "field 'mBtEditGroupNotice'", Button.class);
  }

  @Override
  public void unbind() {
    ChatGroupNoticeDetailsActivity target = this.target;
    // Clearing target first is what makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeDetailsUserName = null;
    target.mNoticeDetailsTime = null;
    target.mNoticeDetailsContent = null;
    target.mNoticeDetailsTitle = null;
    target.mBtEditGroupNotice = null;
  }
}

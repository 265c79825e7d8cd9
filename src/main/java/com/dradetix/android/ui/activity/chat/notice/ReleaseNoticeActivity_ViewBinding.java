/*
 * Binds the two notice input fields into ReleaseNoticeActivity and nulls them on unbind.
 * findRequiredViewAsType fails when an id is missing or is not an EditText. unbind may run only
 * once.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ReleaseNoticeActivity_ViewBinding implements Unbinder {
  private ReleaseNoticeActivity target;

  public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target) {
    // With no view given, lookup searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target, View source) {
    this.target = target;

    target.mReleaseNoticeTitle = Utils.findRequiredViewAsType(source, R.id.et_release_notice_title, "field 'mReleaseNoticeTitle'", EditText.class);
    target.mReleaseNoticeContent = Utils.findRequiredViewAsType(source, R.id.et_release_notice_content, "field 'mReleaseNoticeContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ReleaseNoticeActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReleaseNoticeTitle = null;
    target.mReleaseNoticeContent = null;
  }
}

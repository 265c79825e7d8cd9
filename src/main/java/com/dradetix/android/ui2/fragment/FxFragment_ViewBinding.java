/*
 * Binds FxFragment's progress bar and WebView by id, failing if either is missing or of the wrong
 * type. unbind clears both fields, and a second call to it throws.
 */
package com.dradetix.android.ui2.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class FxFragment_ViewBinding implements Unbinder {
  private FxFragment target;

  public FxFragment_ViewBinding(FxFragment target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    FxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.web = null;
  }
}

/*
 * Wires NewGuideActivity to its layout: mVp to the vp ViewPager, and clicks on iv_back to onClick
 * through a debouncing listener. unbind reverses both and may run only once.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class NewGuideActivity_ViewBinding implements Unbinder {
  private NewGuideActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view7f090231;

  public NewGuideActivity_ViewBinding(NewGuideActivity target) {
    // Without an explicit root, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewGuideActivity_ViewBinding(final NewGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090231 = view;
    // DebouncingOnClickListener passes the click on to doClick while ignoring repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewGuideActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;

    // Removing the listener drops its hold on the activity, which it references through target.
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}

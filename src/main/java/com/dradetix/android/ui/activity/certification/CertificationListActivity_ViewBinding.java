/*
 * Binds the two buttons of CertificationListActivity to its fields and sends their clicks to its
 * onClick, then undoes that in unbind. Views are looked up under the given root, which is the
 * window's decor view by default. The view references are kept in fields so that unbind can detach
 * their listeners.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class CertificationListActivity_ViewBinding implements Unbinder {
  private CertificationListActivity target;

  private View cbUserView;
  private View cbTbView;

  public CertificationListActivity_ViewBinding(CertificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationListActivity_ViewBinding(final CertificationListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_user, "field 'mCbUser' and method 'onClick'");
    target.mCbUser = Utils.castView(view, R.id.cb_user, "field 'mCbUser'", CombinationButton.class);
    cbUserView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_tb, "field 'mCbTb' and method 'onClick'");
    target.mCbTb = Utils.castView(view, R.id.cb_tb, "field 'mCbTb'", CombinationButton.class);
    cbTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbUser = null;
    target.mCbTb = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    cbUserView.setOnClickListener(null);
    cbUserView = null;
    cbTbView.setOnClickListener(null);
    cbTbView = null;
  }
}

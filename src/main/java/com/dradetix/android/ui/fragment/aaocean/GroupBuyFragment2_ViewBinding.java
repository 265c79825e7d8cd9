/*
 * Connects GroupBuyFragment2's annotated fields and its onClick handler to the views of a layout.
 * The constructor looks up each id in source, failing if a required view is missing or of the
 * wrong type, and assigns the four view fields. It gives every clickable view a
 * DebouncingOnClickListener that forwards to target.onClick. The clickable views are kept in
 * fields so that unbind can detach their listeners and clear the target's fields, and unbind may
 * be called only once.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.IconTextView;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

public class GroupBuyFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; its null state is how a second unbind is detected.
   */
  private GroupBuyFragment2 target;

  private View itvChwlView;

  private View llNotifyView;

  private View itvDyView;

  private View itvWmView;

  private View itvHfView;

  private View itvRwView;

  private View ivMoreNoticeView;

  private View rlTodayIncomeView;

  private View llSearchView;

  public GroupBuyFragment2_ViewBinding(final GroupBuyFragment2 target, View source) {
    this.target = target;

    View view;
    // Typed lookups: the description string is put into the exception if the view is missing or is
    // not of the given class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'textSwitcher'", VerticalTextSwitcher.class);
    // itv_chwl is both a field and a click target, so the view is looked up once, cast for the
    // field, and also kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.itv_chwl, "field 'itvChwl' and method 'onClick'");
    target.itvChwl = Utils.castView(view, R.id.itv_chwl, "field 'itvChwl'", IconTextView.class);
    itvChwlView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify, "field 'llNotify' and method 'onClick'");
    target.llNotify = Utils.castView(view, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    llNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.itv_dy, "method 'onClick'");
    itvDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_wm, "method 'onClick'");
    itvWmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_hf, "method 'onClick'");
    itvHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_rw, "method 'onClick'");
    itvRwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_notice, "method 'onClick'");
    ivMoreNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_income, "method 'onClick'");
    rlTodayIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyFragment2 target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.textSwitcher = null;
    target.itvChwl = null;
    target.llNotify = null;

    // Removing each listener drops that listener's reference to the fragment, so the views no
    // longer keep the fragment alive.
    itvChwlView.setOnClickListener(null);
    itvChwlView = null;
    llNotifyView.setOnClickListener(null);
    llNotifyView = null;
    itvDyView.setOnClickListener(null);
    itvDyView = null;
    itvWmView.setOnClickListener(null);
    itvWmView = null;
    itvHfView.setOnClickListener(null);
    itvHfView = null;
    itvRwView.setOnClickListener(null);
    itvRwView = null;
    ivMoreNoticeView.setOnClickListener(null);
    ivMoreNoticeView = null;
    rlTodayIncomeView.setOnClickListener(null);
    rlTodayIncomeView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}

/*
 * Wires the group-buy fragment's views. The constructor looks up four views by id and stores them
 * in the fragment's fields. It then finds thirteen clickable views and sends every click to the
 * fragment's single onClick method. Each clickable view is also kept in a field of this binder so
 * unbind can detach its listener later. unbind may run only once after the constructor: it clears
 * the fragment's fields and the listeners, and a second call throws.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

public class GroupBuyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks. unbind sets this to null, which also marks the
   * binding as cleared.
   */
  private GroupBuyFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. The fragment
   * never gets these references.
   */
  private View itvDyView;

  private View itvWmView;

  private View itvHfView;

  private View itvChwlView;

  private View itvRwView;

  private View tvInviteView;

  private View vTakeView;

  private View tvTravelView;

  private View ivNoticeView;

  private View ivMoreNoticeView;

  private View rlTodayIncomeView;

  private View flAutoGroupBuyView;

  private View ivAutoView;

  /**
   * source is the root view to search. Every id looked up must exist in it, or ButterKnife's
   * required-view lookup throws and binding stops partway.
   */
  public GroupBuyFragment_ViewBinding(final GroupBuyFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or the view is
    // not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'textSwitcher'", VerticalTextSwitcher.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    // One local variable is reused for each clickable view, so each view is saved into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.itv_dy, "method 'onClick'");
    itvDyView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding, so a double tap does
    // not call onClick twice. The fragment tells the views apart by the id of p0.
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
    view = Utils.findRequiredView(source, R.id.itv_chwl, "method 'onClick'");
    itvChwlView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_take, "method 'onClick'");
    vTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel, "method 'onClick'");
    tvTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    ivNoticeView = view;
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
    // The auto group-buy container and the auto icon both forward to the same onClick, so the
    // fragment must handle both ids.
    view = Utils.findRequiredView(source, R.id.fl_auto_group_buy, "method 'onClick'");
    flAutoGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto, "method 'onClick'");
    ivAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a second unbind before anything
    // is cleared.
    GroupBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing anything else means a repeat call throws even if a later
    // step failed.
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be collected while the
    // fragment object lives on.
    target.banner = null;
    target.rlToolbar = null;
    target.textSwitcher = null;
    target.tvTodayIncome = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the fragment and the view may outlive this binder.
    itvDyView.setOnClickListener(null);
    itvDyView = null;
    itvWmView.setOnClickListener(null);
    itvWmView = null;
    itvHfView.setOnClickListener(null);
    itvHfView = null;
    itvChwlView.setOnClickListener(null);
    itvChwlView = null;
    itvRwView.setOnClickListener(null);
    itvRwView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    vTakeView.setOnClickListener(null);
    vTakeView = null;
    tvTravelView.setOnClickListener(null);
    tvTravelView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivMoreNoticeView.setOnClickListener(null);
    ivMoreNoticeView = null;
    rlTodayIncomeView.setOnClickListener(null);
    rlTodayIncomeView = null;
    flAutoGroupBuyView.setOnClickListener(null);
    flAutoGroupBuyView = null;
    ivAutoView.setOnClickListener(null);
    ivAutoView = null;
  }
}

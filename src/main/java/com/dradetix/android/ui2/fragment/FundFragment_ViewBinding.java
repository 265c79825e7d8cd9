/*
 * Binds FundFragment's view fields and click handlers from a root view and releases them in
 * unbind. The constructor looks up each required view by id and fails if it is missing or of the
 * wrong type. Both clickable views route to the fragment's onClick through a debouncing listener.
 * unbind clears the target, the fields and the listeners, and a second call throws.
 */
package com.dradetix.android.ui2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.github.mikephil.charting.charts.LineChart;

public class FundFragment_ViewBinding implements Unbinder {
  private FundFragment target;

  /**
   * Kept so that unbind can remove the listener set on each view.
   */
  private View tvBrowserView;
  private View tvPointDetailView;

  public FundFragment_ViewBinding(final FundFragment target, View source) {
    this.target = target;

    View view;
    // The string argument names the field or method in the error raised when the view is missing.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chartView'", LineChart.class);
    target.tvPointValue = Utils.findRequiredViewAsType(source, R.id.tv_point_value, "field 'tvPointValue'", TextView.class);
    target.tvPointMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_point_money_value, "field 'tvPointMoneyValue'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvJifenjiazhi = Utils.findRequiredViewAsType(source, R.id.tv_jifenjiazhi, "field 'tvJifenjiazhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_browser, "method 'onClick'");
    tvBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_detail, "method 'onClick'");
    tvPointDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundFragment target = this.target;
    // target is set to null just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.tvPointValue = null;
    target.tvPointMoneyValue = null;
    target.refreshLayout = null;
    target.tvJifenjiazhi = null;

    tvBrowserView.setOnClickListener(null);
    tvBrowserView = null;
    tvPointDetailView.setOnClickListener(null);
    tvPointDetailView = null;
  }
}

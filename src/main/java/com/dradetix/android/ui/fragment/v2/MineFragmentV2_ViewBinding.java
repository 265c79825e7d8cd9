/*
 * Wires MineFragmentV2's layout to its fields and click handler at construction, and tears that
 * wiring down again in unbind. The constructor looks up each view by id in source, stores twelve
 * of them into the fragment's fields, and gives twelve views a debounced listener that forwards to
 * the single shared target.onClick, which must tell them apart by the clicked view. The private
 * view fields keep every clicked view so unbind can remove its listener, including views that have
 * no field on the fragment.
 */
package com.dradetix.android.ui.fragment.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds the fragment's views and sends every bound click to target.onClick. unbind undoes all of
 * this.
 */
public class MineFragmentV2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private MineFragmentV2 target;
  /**
   * Each of these holds a view that got a click listener and is used only by unbind to detach it.
   */
  private View ivAvatarView;
  private View tvNameView;
  private View ivSettingView;
  private View itvDfkView;
  private View itvDfhView;
  private View itvDshView;
  private View itvYshView;
  private View itvShView;
  private View flPointView;
  private View flBalanceView;
  private View rlProxyWalletView;
  private View tvShengjijiedianView;

  public MineFragmentV2_ViewBinding(final MineFragmentV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw if the id is absent from source, so the layout
    // must contain every id listed here; the quoted text names the field or method in that error.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // For views that are both a field and a click target, one lookup serves both: the raw view is
    // cast for the field and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they get a field but no listener, so unbind only nulls them.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvMt4Account = Utils.findRequiredViewAsType(source, R.id.tv_mt4_account, "field 'tvMt4Account'", TextView.class);
    target.llMt4 = Utils.findRequiredViewAsType(source, R.id.ll_mt4, "field 'llMt4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shengjijiedian, "field 'tvShengjijiedian' and method 'onClick'");
    target.tvShengjijiedian = Utils.castView(view, R.id.tv_shengjijiedian, "field 'tvShengjijiedian'", TextView.class);
    tvShengjijiedianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.tvProxyAmount = Utils.findRequiredViewAsType(source, R.id.tv_proxy_amount, "field 'tvProxyAmount'", TextView.class);
    // From here on the views are click targets only; the fragment has no field for them, so the
    // private field is the binding's only reference.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_dfk, "method 'onClick'");
    itvDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_dfh, "method 'onClick'");
    itvDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_dsh, "method 'onClick'");
    itvDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_ysh, "method 'onClick'");
    itvYshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_sh, "method 'onClick'");
    itvShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_point, "method 'onClick'");
    flPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_balance, "method 'onClick'");
    flBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_proxy_wallet, "method 'onClick'");
    rlProxyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, then nulls every fragment field and detaches each listener, so the views
   * no longer reach the fragment through the anonymous listeners that capture it.
   */
  @Override
  public void unbind() {
    MineFragmentV2 target = this.target;
    // Calling unbind a second time fails here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCode = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvBalance = null;
    target.rv = null;
    target.rvMore = null;
    target.ivLevel = null;
    target.tvMt4Account = null;
    target.llMt4 = null;
    target.tvShengjijiedian = null;
    target.tvIntegralMoney = null;
    target.tvProxyAmount = null;

    // The listener is removed before the reference is dropped, because afterwards there is no way
    // left to reach this view.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    itvDfkView.setOnClickListener(null);
    itvDfkView = null;
    itvDfhView.setOnClickListener(null);
    itvDfhView = null;
    itvDshView.setOnClickListener(null);
    itvDshView = null;
    itvYshView.setOnClickListener(null);
    itvYshView = null;
    itvShView.setOnClickListener(null);
    itvShView = null;
    flPointView.setOnClickListener(null);
    flPointView = null;
    flBalanceView.setOnClickListener(null);
    flBalanceView = null;
    rlProxyWalletView.setOnClickListener(null);
    rlProxyWalletView = null;
    tvShengjijiedianView.setOnClickListener(null);
    tvShengjijiedianView = null;
  }
}

/*
 * Gives typed access to the interactive views of fragment_wallet_sansheng: a banner, two icons, a
 * search text and ten LinearLayout entries. It also provides the static factories that produce the
 * binding. Factories without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and those inflate or bind using the layout id. A subclass finds the views
 * and passes them through the protected constructor, which only stores them.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.youth.banner.Banner;

/**
 * Wallet tab: shortcuts, banner and services.
 */
public abstract class FragmentWalletSanshengBinding extends ViewDataBinding {
  /**
   * Public final fields let callers attach listeners or banner content directly, but they cannot
   * be swapped after construction.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llFundTransfer;

  @NonNull
  public final LinearLayout llLifeService;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llWalletBalance;

  @NonNull
  public final LinearLayout llWalletBankCard;

  @NonNull
  public final LinearLayout llWalletReceive;

  @NonNull
  public final LinearLayout llWalletRecharge;

  @NonNull
  public final LinearLayout llWalletSend;

  @NonNull
  public final LinearLayout llWalletWithdraw;

  @NonNull
  public final TextView tvSearch;

  /**
   * All fourteen view arguments are positional and ten share the type LinearLayout, so if the
   * order is swapped the code still compiles but the wrong entries get wired; keep the order the
   * same as the field list.
   */
  protected FragmentWalletSanshengBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivAccount,
      ImageView ivService,
      LinearLayout llFundTransfer,
      LinearLayout llLifeService,
      LinearLayout llScan,
      LinearLayout llTransfer,
      LinearLayout llWalletBalance,
      LinearLayout llWalletBankCard,
      LinearLayout llWalletReceive,
      LinearLayout llWalletRecharge,
      LinearLayout llWalletSend,
      LinearLayout llWalletWithdraw,
      TextView tvSearch) {
    // _localFieldCount tells the parent how many observable fields to track; the Impl subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivAccount = ivAccount;
    this.ivService = ivService;
    this.llFundTransfer = llFundTransfer;
    this.llLifeService = llLifeService;
    this.llScan = llScan;
    this.llTransfer = llTransfer;
    this.llWalletBalance = llWalletBalance;
    this.llWalletBankCard = llWalletBankCard;
    this.llWalletReceive = llWalletReceive;
    this.llWalletRecharge = llWalletRecharge;
    this.llWalletSend = llWalletSend;
    this.llWalletWithdraw = llWalletWithdraw;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentWalletSanshengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for layout parameters and, if attachToRoot is true, as the parent the view is
    // added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletSanshengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is outside root's hierarchy until the caller adds
    // it.
    return ViewDataBinding.<FragmentWalletSanshengBinding>inflateInternal(inflater, R.layout.fragment_wallet_sansheng, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletSanshengBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletSanshengBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the outer element's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentWalletSanshengBinding>inflateInternal(inflater, R.layout.fragment_wallet_sansheng, null, false, component);
  }

  public static FragmentWalletSanshengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletSanshengBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete binding is chosen from the layout id, so the view should come from
    // fragment_wallet_sansheng; the cast returns it as this abstract type.
    return (FragmentWalletSanshengBinding)bind(component, view, R.layout.fragment_wallet_sansheng);
  }
}

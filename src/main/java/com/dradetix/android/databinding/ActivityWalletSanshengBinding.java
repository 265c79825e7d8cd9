/*
 * Holds typed references to the views of the activity_wallet_sansheng layout, plus factory methods
 * that create or attach a binding for it. Each inflate or bind overload without a component
 * argument fetches the default binding component and forwards to its deprecated counterpart. That
 * counterpart hands the layout id to ViewDataBinding, which builds the concrete subclass. The
 * constructor receives views the subclass has already located and stores them in public final
 * fields, so callers read them directly instead of searching the view tree. The class declares no
 * variables, so it only carries views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.TitleBar;

public abstract class ActivityWalletSanshengBinding extends ViewDataBinding {
  /**
   * Card that the concrete subclass sets to GONE on each full rebind.
   */
  @NonNull
  public final CardView cardZjhz;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llFundTransfer;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llWalletDetail;

  @NonNull
  public final LinearLayout llWalletReceive;

  @NonNull
  public final LinearLayout llWalletRecharge;

  @NonNull
  public final LinearLayout llWalletSend;

  @NonNull
  public final LinearLayout llWalletWithdraw;

  @NonNull
  public final TitleBar myTitleBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvTotal;

  /**
   * Called by the concrete subclass with views already pulled from its mapped binding array;
   * _localFieldCount and the component are passed unchanged to ViewDataBinding.
   */
  protected ActivityWalletSanshengBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardZjhz, ImageView ivExchange, LinearLayout llBankCard,
      LinearLayout llFundTransfer, LinearLayout llHead, LinearLayout llScan,
      LinearLayout llTransfer, LinearLayout llWalletDetail, LinearLayout llWalletReceive,
      LinearLayout llWalletRecharge, LinearLayout llWalletSend, LinearLayout llWalletWithdraw,
      TitleBar myTitleBar, TextView tvCurrent, TextView tvCurrentLabel, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardZjhz = cardZjhz;
    this.ivExchange = ivExchange;
    this.llBankCard = llBankCard;
    this.llFundTransfer = llFundTransfer;
    this.llHead = llHead;
    this.llScan = llScan;
    this.llTransfer = llTransfer;
    this.llWalletDetail = llWalletDetail;
    this.llWalletReceive = llWalletReceive;
    this.llWalletRecharge = llWalletRecharge;
    this.llWalletSend = llWalletSend;
    this.llWalletWithdraw = llWalletWithdraw;
    this.myTitleBar = myTitleBar;
    this.tvCurrent = tvCurrent;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvTotal = tvTotal;
  }

  /**
   * Uses the default component; when attachToParent is true the inflated root is added to parent,
   * and with a null parent nothing is attached.
   */
  @NonNull
  public static ActivityWalletSanshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent ends here, with the fixed layout id selecting which
   * layout is inflated and which binding class is built.
   */
  @Deprecated
  @NonNull
  public static ActivityWalletSanshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletSanshengBinding>inflateInternal(inflater, R.layout.activity_wallet_sansheng, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and the root's XML layout params have no
   * parent to be resolved against.
   */
  @NonNull
  public static ActivityWalletSanshengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking variant, with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ActivityWalletSanshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletSanshengBinding>inflateInternal(inflater, R.layout.activity_wallet_sansheng, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_wallet_sansheng, as opposed to inflating a new
   * one.
   */
  @NonNull
  public static ActivityWalletSanshengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletSanshengBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id producing this binding type.
    return (ActivityWalletSanshengBinding)bind(component, view, R.layout.activity_wallet_sansheng);
  }
}

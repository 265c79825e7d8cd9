/*
 * Maps each of this module's fifty layout resources to its binding class, and maps tag strings
 * back to layout ids. A layout resource id is first turned into a small local number. That number
 * picks a binding constructor, and the root view's tag string must match before the binding is
 * built. The same fifty layouts are listed four times: as local-number constants, in the
 * resource-id table, in the switch of the single-view getDataBinder, and in the tag map behind
 * getLayoutId, so adding, renaming or removing a layout means editing all four together. A
 * separate table turns numeric bindable-property ids into names, and collectDependencies returns
 * two further mappers from other packages.
 */
package com.dradetix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.databinding.ActivityAlipayAuthBindingImpl;
import com.dradetix.android.databinding.ActivityBankCardDetailBindingImpl;
import com.dradetix.android.databinding.ActivityCalendarSelectBindingImpl;
import com.dradetix.android.databinding.ActivityFundTransferBindingImpl;
import com.dradetix.android.databinding.ActivityIntegralFreezeBindingImpl;
import com.dradetix.android.databinding.ActivityIntegralWalletBindingImpl;
import com.dradetix.android.databinding.ActivityLifeServiceBindingImpl;
import com.dradetix.android.databinding.ActivityOperateSearchBindingImpl;
import com.dradetix.android.databinding.ActivityPayOrderSucesssBindingImpl;
import com.dradetix.android.databinding.ActivityPerformanceAppraisalBindingImpl;
import com.dradetix.android.databinding.ActivityProxyWalletBindingImpl;
import com.dradetix.android.databinding.ActivityProxyWalletFreezeBindingImpl;
import com.dradetix.android.databinding.ActivityProxyWalletWithdrawBindingImpl;
import com.dradetix.android.databinding.ActivityRecordCashItemBindingImpl;
import com.dradetix.android.databinding.ActivityRecordItemBindingImpl;
import com.dradetix.android.databinding.ActivityRecordTradeBindingImpl;
import com.dradetix.android.databinding.ActivityRecordTradeItemBindingImpl;
import com.dradetix.android.databinding.ActivitySetAmountBindingImpl;
import com.dradetix.android.databinding.ActivityTransferAlipayBindingImpl;
import com.dradetix.android.databinding.ActivityTransferBankCardBindingImpl;
import com.dradetix.android.databinding.ActivityTransferBindingImpl;
import com.dradetix.android.databinding.ActivityTransferTradeAccountBindingImpl;
import com.dradetix.android.databinding.ActivityTransferTradeOtherBindingImpl;
import com.dradetix.android.databinding.ActivityTransferTradeSucceedBindingImpl;
import com.dradetix.android.databinding.ActivityTransferWeixinBindingImpl;
import com.dradetix.android.databinding.ActivityWalletMoneyReceiveBindingImpl;
import com.dradetix.android.databinding.ActivityWalletMoneySendBindingImpl;
import com.dradetix.android.databinding.ActivityWalletMoneySendInfoBindingImpl;
import com.dradetix.android.databinding.ActivityWalletReceiveBindingImpl;
import com.dradetix.android.databinding.ActivityWalletReciverRecordBindingImpl;
import com.dradetix.android.databinding.ActivityWalletSanshengBindingImpl;
import com.dradetix.android.databinding.ActivityWalletSendBindingImpl;
import com.dradetix.android.databinding.ActivityWalletTransferBindingImpl;
import com.dradetix.android.databinding.ActivityWalletWithdrawBindingImpl;
import com.dradetix.android.databinding.ActivityWalletWithdrawWayBindingImpl;
import com.dradetix.android.databinding.DialogChoosePayTypeBindingImpl;
import com.dradetix.android.databinding.DialogExchangeBalanceBindingImpl;
import com.dradetix.android.databinding.FragmentBalanceCashBindingImpl;
import com.dradetix.android.databinding.FragmentBalanceTradeBindingImpl;
import com.dradetix.android.databinding.FragmentBalanceTradeNoWebsocketBindingImpl;
import com.dradetix.android.databinding.FragmentInteralValueBindingImpl;
import com.dradetix.android.databinding.FragmentWalletSanshengBindingImpl;
import com.dradetix.android.databinding.FragmentWalletSearchHistoryBindingImpl;
import com.dradetix.android.databinding.ItemIntegralWalletBindingImpl;
import com.dradetix.android.databinding.ItemProxyWalletBindingImpl;
import com.dradetix.android.databinding.ItemTradeRecordBindingImpl;
import com.dradetix.android.databinding.LayoutDropDownCashBindingImpl;
import com.dradetix.android.databinding.LayoutDropDownDateBindingImpl;
import com.dradetix.android.databinding.LayoutDropDownTradeBindingImpl;
import com.dradetix.android.databinding.LayoutDropDownTradeNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables and keeps no per-instance state, so every instance of this mapper
 * answers each query the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 50 with no gaps, in alphabetical order of the layout name. Zero is
   * never assigned, because the resource-id table below reports 0 for a layout it does not hold,
   * and a real zero would then look like "not found".
   */
  private static final int LAYOUT_ACTIVITYALIPAYAUTH = 1;

  private static final int LAYOUT_ACTIVITYBANKCARDDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCALENDARSELECT = 3;

  private static final int LAYOUT_ACTIVITYFUNDTRANSFER = 4;

  private static final int LAYOUT_ACTIVITYINTEGRALFREEZE = 5;

  private static final int LAYOUT_ACTIVITYINTEGRALWALLET = 6;

  private static final int LAYOUT_ACTIVITYLIFESERVICE = 7;

  private static final int LAYOUT_ACTIVITYOPERATESEARCH = 8;

  private static final int LAYOUT_ACTIVITYPAYORDERSUCESSS = 9;

  private static final int LAYOUT_ACTIVITYPERFORMANCEAPPRAISAL = 10;

  private static final int LAYOUT_ACTIVITYPROXYWALLET = 11;

  private static final int LAYOUT_ACTIVITYPROXYWALLETFREEZE = 12;

  private static final int LAYOUT_ACTIVITYPROXYWALLETWITHDRAW = 13;

  private static final int LAYOUT_ACTIVITYRECORDCASHITEM = 14;

  private static final int LAYOUT_ACTIVITYRECORDITEM = 15;

  private static final int LAYOUT_ACTIVITYRECORDTRADE = 16;

  private static final int LAYOUT_ACTIVITYRECORDTRADEITEM = 17;

  private static final int LAYOUT_ACTIVITYSETAMOUNT = 18;

  private static final int LAYOUT_ACTIVITYTRANSFER = 19;

  private static final int LAYOUT_ACTIVITYTRANSFERALIPAY = 20;

  private static final int LAYOUT_ACTIVITYTRANSFERBANKCARD = 21;

  private static final int LAYOUT_ACTIVITYTRANSFERTRADEACCOUNT = 22;

  private static final int LAYOUT_ACTIVITYTRANSFERTRADEOTHER = 23;

  private static final int LAYOUT_ACTIVITYTRANSFERTRADESUCCEED = 24;

  private static final int LAYOUT_ACTIVITYTRANSFERWEIXIN = 25;

  private static final int LAYOUT_ACTIVITYWALLETMONEYRECEIVE = 26;

  private static final int LAYOUT_ACTIVITYWALLETMONEYSEND = 27;

  private static final int LAYOUT_ACTIVITYWALLETMONEYSENDINFO = 28;

  private static final int LAYOUT_ACTIVITYWALLETRECEIVE = 29;

  private static final int LAYOUT_ACTIVITYWALLETRECIVERRECORD = 30;

  private static final int LAYOUT_ACTIVITYWALLETSANSHENG = 31;

  private static final int LAYOUT_ACTIVITYWALLETSEND = 32;

  private static final int LAYOUT_ACTIVITYWALLETTRANSFER = 33;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAW = 34;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAWWAY = 35;

  private static final int LAYOUT_DIALOGCHOOSEPAYTYPE = 36;

  private static final int LAYOUT_DIALOGEXCHANGEBALANCE = 37;

  private static final int LAYOUT_FRAGMENTBALANCECASH = 38;

  private static final int LAYOUT_FRAGMENTBALANCETRADE = 39;

  private static final int LAYOUT_FRAGMENTBALANCETRADENOWEBSOCKET = 40;

  private static final int LAYOUT_FRAGMENTINTERALVALUE = 41;

  private static final int LAYOUT_FRAGMENTWALLETSANSHENG = 42;

  private static final int LAYOUT_FRAGMENTWALLETSEARCHHISTORY = 43;

  private static final int LAYOUT_ITEMINTEGRALWALLET = 44;

  private static final int LAYOUT_ITEMPROXYWALLET = 45;

  private static final int LAYOUT_ITEMTRADERECORD = 46;

  private static final int LAYOUT_LAYOUTDROPDOWNCASH = 47;

  private static final int LAYOUT_LAYOUTDROPDOWNDATE = 48;

  private static final int LAYOUT_LAYOUTDROPDOWNTRADE = 49;

  private static final int LAYOUT_LAYOUTDROPDOWNTRADENEW = 50;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. SparseIntArray.get with a
   * single argument returns 0 for an absent key, which is how getDataBinder tells this module's
   * layouts from any others. The capacity of 50 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Filled once in the static initializer, before any method can read the table. Each resource
    // id must appear only once: a second put for the same key would silently replace the earlier
    // local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alipay_auth, LAYOUT_ACTIVITYALIPAYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_detail, LAYOUT_ACTIVITYBANKCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_select, LAYOUT_ACTIVITYCALENDARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fund_transfer, LAYOUT_ACTIVITYFUNDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_freeze, LAYOUT_ACTIVITYINTEGRALFREEZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_wallet, LAYOUT_ACTIVITYINTEGRALWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_service, LAYOUT_ACTIVITYLIFESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_search, LAYOUT_ACTIVITYOPERATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order_sucesss, LAYOUT_ACTIVITYPAYORDERSUCESSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_performance_appraisal, LAYOUT_ACTIVITYPERFORMANCEAPPRAISAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proxy_wallet, LAYOUT_ACTIVITYPROXYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proxy_wallet_freeze, LAYOUT_ACTIVITYPROXYWALLETFREEZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proxy_wallet_withdraw, LAYOUT_ACTIVITYPROXYWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_cash_item, LAYOUT_ACTIVITYRECORDCASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_item, LAYOUT_ACTIVITYRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_trade, LAYOUT_ACTIVITYRECORDTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_trade_item, LAYOUT_ACTIVITYRECORDTRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_amount, LAYOUT_ACTIVITYSETAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_alipay, LAYOUT_ACTIVITYTRANSFERALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_bank_card, LAYOUT_ACTIVITYTRANSFERBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_trade_account, LAYOUT_ACTIVITYTRANSFERTRADEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_trade_other, LAYOUT_ACTIVITYTRANSFERTRADEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_trade_succeed, LAYOUT_ACTIVITYTRANSFERTRADESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_weixin, LAYOUT_ACTIVITYTRANSFERWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_money_receive, LAYOUT_ACTIVITYWALLETMONEYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_money_send, LAYOUT_ACTIVITYWALLETMONEYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_money_send_info, LAYOUT_ACTIVITYWALLETMONEYSENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_receive, LAYOUT_ACTIVITYWALLETRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_reciver_record, LAYOUT_ACTIVITYWALLETRECIVERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_sansheng, LAYOUT_ACTIVITYWALLETSANSHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_send, LAYOUT_ACTIVITYWALLETSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_transfer, LAYOUT_ACTIVITYWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdraw, LAYOUT_ACTIVITYWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdraw_way, LAYOUT_ACTIVITYWALLETWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_pay_type, LAYOUT_DIALOGCHOOSEPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_balance, LAYOUT_DIALOGEXCHANGEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_cash, LAYOUT_FRAGMENTBALANCECASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_trade, LAYOUT_FRAGMENTBALANCETRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_trade_no_websocket, LAYOUT_FRAGMENTBALANCETRADENOWEBSOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interal_value, LAYOUT_FRAGMENTINTERALVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_sansheng, LAYOUT_FRAGMENTWALLETSANSHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_search_history, LAYOUT_FRAGMENTWALLETSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_wallet, LAYOUT_ITEMINTEGRALWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proxy_wallet, LAYOUT_ITEMPROXYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_record, LAYOUT_ITEMTRADERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down_cash, LAYOUT_LAYOUTDROPDOWNCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down_date, LAYOUT_LAYOUTDROPDOWNDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down_trade, LAYOUT_LAYOUTDROPDOWNTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down_trade_new, LAYOUT_LAYOUTDROPDOWNTRADENEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_set_amount yields 18 here, while a resource id from another
    // module, or 0, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go through the tag check and the switch. Anything else skips straight to
    // the final return of null and never touches the view.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that one null test covers all fifty cases.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout, so this is a hard error and not a null
      // result. It fires for any known layout, whatever the case below would have accepted.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and each case
      // either returns a new binding or throws. So for a known layout, control never falls out of
      // the switch to the final return.
      switch(localizedLayoutId) {
        // Each case compares the tag with "layout/", then the layout name, then "_0". Because
        // equals is called on the literal, a tag that is not a String, or a String of a different
        // layout, simply fails the test and reaches the throw.
        case  LAYOUT_ACTIVITYALIPAYAUTH: {
          if("layout/activity_alipay_auth_0".equals(tag)) {
            // The component and the root view are passed unchanged to the binding constructor. A
            // fresh binding object is created on every call, and none is cached here.
            return new ActivityAlipayAuthBindingImpl(component, view);
          }
          // The message concatenates the tag, so its toString text appears in the exception. For
          // example, a view inflated from another layout file shows that other layout's tag here.
          throw new IllegalArgumentException("The tag for activity_alipay_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKCARDDETAIL: {
          if("layout/activity_bank_card_detail_0".equals(tag)) {
            return new ActivityBankCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARSELECT: {
          if("layout/activity_calendar_select_0".equals(tag)) {
            return new ActivityCalendarSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNDTRANSFER: {
          if("layout/activity_fund_transfer_0".equals(tag)) {
            return new ActivityFundTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fund_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALFREEZE: {
          if("layout/activity_integral_freeze_0".equals(tag)) {
            return new ActivityIntegralFreezeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_freeze is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALWALLET: {
          if("layout/activity_integral_wallet_0".equals(tag)) {
            return new ActivityIntegralWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFESERVICE: {
          if("layout/activity_life_service_0".equals(tag)) {
            return new ActivityLifeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATESEARCH: {
          if("layout/activity_operate_search_0".equals(tag)) {
            return new ActivityOperateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_search is invalid. Received: " + tag);
        }
        // The spelling in this string must stay identical to the name used in InnerLayoutIdLookup,
        // because the match is exact and case-sensitive. Correcting the spelling in one place only
        // would make valid views throw here.
        case  LAYOUT_ACTIVITYPAYORDERSUCESSS: {
          if("layout/activity_pay_order_sucesss_0".equals(tag)) {
            return new ActivityPayOrderSucesssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_order_sucesss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFORMANCEAPPRAISAL: {
          if("layout/activity_performance_appraisal_0".equals(tag)) {
            return new ActivityPerformanceAppraisalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performance_appraisal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROXYWALLET: {
          if("layout/activity_proxy_wallet_0".equals(tag)) {
            return new ActivityProxyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROXYWALLETFREEZE: {
          if("layout/activity_proxy_wallet_freeze_0".equals(tag)) {
            return new ActivityProxyWalletFreezeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_wallet_freeze is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROXYWALLETWITHDRAW: {
          if("layout/activity_proxy_wallet_withdraw_0".equals(tag)) {
            return new ActivityProxyWalletWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_wallet_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDCASHITEM: {
          if("layout/activity_record_cash_item_0".equals(tag)) {
            return new ActivityRecordCashItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_cash_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDITEM: {
          if("layout/activity_record_item_0".equals(tag)) {
            return new ActivityRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDTRADE: {
          if("layout/activity_record_trade_0".equals(tag)) {
            return new ActivityRecordTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDTRADEITEM: {
          if("layout/activity_record_trade_item_0".equals(tag)) {
            return new ActivityRecordTradeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_trade_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETAMOUNT: {
          if("layout/activity_set_amount_0".equals(tag)) {
            return new ActivitySetAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_amount is invalid. Received: " + tag);
        }
        // This case sits beside the longer activity_transfer_* cases. equals compares whole
        // strings, so "layout/activity_transfer_0" never matches a tag that merely starts with it.
        case  LAYOUT_ACTIVITYTRANSFER: {
          if("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERALIPAY: {
          if("layout/activity_transfer_alipay_0".equals(tag)) {
            return new ActivityTransferAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERBANKCARD: {
          if("layout/activity_transfer_bank_card_0".equals(tag)) {
            return new ActivityTransferBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERTRADEACCOUNT: {
          if("layout/activity_transfer_trade_account_0".equals(tag)) {
            return new ActivityTransferTradeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_trade_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERTRADEOTHER: {
          if("layout/activity_transfer_trade_other_0".equals(tag)) {
            return new ActivityTransferTradeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_trade_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERTRADESUCCEED: {
          if("layout/activity_transfer_trade_succeed_0".equals(tag)) {
            return new ActivityTransferTradeSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_trade_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERWEIXIN: {
          if("layout/activity_transfer_weixin_0".equals(tag)) {
            return new ActivityTransferWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_weixin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETMONEYRECEIVE: {
          if("layout/activity_wallet_money_receive_0".equals(tag)) {
            return new ActivityWalletMoneyReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_money_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETMONEYSEND: {
          if("layout/activity_wallet_money_send_0".equals(tag)) {
            return new ActivityWalletMoneySendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_money_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETMONEYSENDINFO: {
          if("layout/activity_wallet_money_send_info_0".equals(tag)) {
            return new ActivityWalletMoneySendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_money_send_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECEIVE: {
          if("layout/activity_wallet_receive_0".equals(tag)) {
            return new ActivityWalletReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECIVERRECORD: {
          if("layout/activity_wallet_reciver_record_0".equals(tag)) {
            return new ActivityWalletReciverRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_reciver_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETSANSHENG: {
          if("layout/activity_wallet_sansheng_0".equals(tag)) {
            return new ActivityWalletSanshengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_sansheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETSEND: {
          if("layout/activity_wallet_send_0".equals(tag)) {
            return new ActivityWalletSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTRANSFER: {
          if("layout/activity_wallet_transfer_0".equals(tag)) {
            return new ActivityWalletTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETWITHDRAW: {
          if("layout/activity_wallet_withdraw_0".equals(tag)) {
            return new ActivityWalletWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETWITHDRAWWAY: {
          if("layout/activity_wallet_withdraw_way_0".equals(tag)) {
            return new ActivityWalletWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_withdraw_way is invalid. Received: " + tag);
        }
        // Dialog, fragment, item and drop-down layouts go through the same rule as the activity
        // layouts. The mapper treats every layout kind alike, and only the name decides which
        // binding class is built.
        case  LAYOUT_DIALOGCHOOSEPAYTYPE: {
          if("layout/dialog_choose_pay_type_0".equals(tag)) {
            return new DialogChoosePayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGEBALANCE: {
          if("layout/dialog_exchange_balance_0".equals(tag)) {
            return new DialogExchangeBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCECASH: {
          if("layout/fragment_balance_cash_0".equals(tag)) {
            return new FragmentBalanceCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCETRADE: {
          if("layout/fragment_balance_trade_0".equals(tag)) {
            return new FragmentBalanceTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_trade is invalid. Received: " + tag);
        }
        // Two layouts share the fragment_balance_trade prefix. Each checks its own full tag, so a
        // view from the wrong one of the pair throws instead of getting the wrong binding class.
        case  LAYOUT_FRAGMENTBALANCETRADENOWEBSOCKET: {
          if("layout/fragment_balance_trade_no_websocket_0".equals(tag)) {
            return new FragmentBalanceTradeNoWebsocketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_trade_no_websocket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERALVALUE: {
          if("layout/fragment_interal_value_0".equals(tag)) {
            return new FragmentInteralValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interal_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETSANSHENG: {
          if("layout/fragment_wallet_sansheng_0".equals(tag)) {
            return new FragmentWalletSanshengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_sansheng is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETSEARCHHISTORY: {
          if("layout/fragment_wallet_search_history_0".equals(tag)) {
            return new FragmentWalletSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_search_history is invalid. Received: " + tag);
        }
        // Item layouts are checked exactly like screen layouts. A view reused from another item
        // layout carries that layout's tag and therefore throws here.
        case  LAYOUT_ITEMINTEGRALWALLET: {
          if("layout/item_integral_wallet_0".equals(tag)) {
            return new ItemIntegralWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROXYWALLET: {
          if("layout/item_proxy_wallet_0".equals(tag)) {
            return new ItemProxyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_proxy_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADERECORD: {
          if("layout/item_trade_record_0".equals(tag)) {
            return new ItemTradeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWNCASH: {
          if("layout/layout_drop_down_cash_0".equals(tag)) {
            return new LayoutDropDownCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drop_down_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWNDATE: {
          if("layout/layout_drop_down_date_0".equals(tag)) {
            return new LayoutDropDownDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drop_down_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWNTRADE: {
          if("layout/layout_drop_down_trade_0".equals(tag)) {
            return new LayoutDropDownTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drop_down_trade is invalid. Received: " + tag);
        }
        // This is the last case. Its local number, 50, is the highest constant and equals the
        // table capacity, so a new layout would take 51 and needs its own case added here.
        case  LAYOUT_LAYOUTDROPDOWNTRADENEW: {
          if("layout/layout_drop_down_trade_new_0".equals(tag)) {
            return new LayoutDropDownTradeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drop_down_trade_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. No layout here has a case for this
   * variant, so whenever no exception is thrown the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present
    // when it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local translation as the single-view variant, with 0 meaning an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown with the same message as the single-view variant, so the text alone does not show
        // which variant failed.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag alike. A caller
    // cannot tell these two cases apart by the result.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For example, "layout/activity_set_amount_0"
   * gives R.layout.activity_set_amount, and "layout/activity_set_amount" without the "_0" suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched. Null and unknown tags both give 0, the same "not found"
    // value the resource-id table uses.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The map
    // is therefore built on the first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is held as an Integer so that a missing key can be told apart. Unboxing a null
    // directly would throw NullPointerException, hence the explicit null test.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable-property id. For example, 1 gives "amount" and 27 gives
   * "yesterdayProfitLoss". SparseArray.get returns null for any id outside 0 to 27, negative ids
   * included, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first use of InnerBrLookup, which builds its table on demand just as the layout
    // map does.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so each caller gets fresh mapper instances and can change its
   * own list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the backing array is never grown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Listed first is the library's base-adapters mapper; the list keeps this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Listed second is the mapper in com.dradetix.baseproject, which is a separate class despite
    // sharing this class's simple name, hence the fully qualified reference.
    result.add(new com.dradetix.baseproject.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the map from tag string to layout id. As a nested class it is initialized only on
   * first use, so the fifty puts below run only once getLayoutId needs them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, and values are the same R.layout
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. The map is written only in the static block
     * and only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Entries must stay in step with the switch cases. A tag listed here but missing from the
      // switch gives a nonzero layout id that getDataBinder returns null for. A case without an
      // entry here leaves getLayoutId returning 0 for a valid tag.
      sKeys.put("layout/activity_alipay_auth_0", R.layout.activity_alipay_auth);
      sKeys.put("layout/activity_bank_card_detail_0", R.layout.activity_bank_card_detail);
      sKeys.put("layout/activity_calendar_select_0", R.layout.activity_calendar_select);
      sKeys.put("layout/activity_fund_transfer_0", R.layout.activity_fund_transfer);
      sKeys.put("layout/activity_integral_freeze_0", R.layout.activity_integral_freeze);
      sKeys.put("layout/activity_integral_wallet_0", R.layout.activity_integral_wallet);
      sKeys.put("layout/activity_life_service_0", R.layout.activity_life_service);
      sKeys.put("layout/activity_operate_search_0", R.layout.activity_operate_search);
      sKeys.put("layout/activity_pay_order_sucesss_0", R.layout.activity_pay_order_sucesss);
      sKeys.put("layout/activity_performance_appraisal_0", R.layout.activity_performance_appraisal);
      sKeys.put("layout/activity_proxy_wallet_0", R.layout.activity_proxy_wallet);
      sKeys.put("layout/activity_proxy_wallet_freeze_0", R.layout.activity_proxy_wallet_freeze);
      sKeys.put("layout/activity_proxy_wallet_withdraw_0", R.layout.activity_proxy_wallet_withdraw);
      sKeys.put("layout/activity_record_cash_item_0", R.layout.activity_record_cash_item);
      sKeys.put("layout/activity_record_item_0", R.layout.activity_record_item);
      sKeys.put("layout/activity_record_trade_0", R.layout.activity_record_trade);
      sKeys.put("layout/activity_record_trade_item_0", R.layout.activity_record_trade_item);
      sKeys.put("layout/activity_set_amount_0", R.layout.activity_set_amount);
      // The short activity_transfer key and the longer activity_transfer_* keys are distinct
      // HashMap keys, because lookups compare whole strings and never prefixes.
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_alipay_0", R.layout.activity_transfer_alipay);
      sKeys.put("layout/activity_transfer_bank_card_0", R.layout.activity_transfer_bank_card);
      sKeys.put("layout/activity_transfer_trade_account_0", R.layout.activity_transfer_trade_account);
      sKeys.put("layout/activity_transfer_trade_other_0", R.layout.activity_transfer_trade_other);
      sKeys.put("layout/activity_transfer_trade_succeed_0", R.layout.activity_transfer_trade_succeed);
      sKeys.put("layout/activity_transfer_weixin_0", R.layout.activity_transfer_weixin);
      sKeys.put("layout/activity_wallet_money_receive_0", R.layout.activity_wallet_money_receive);
      sKeys.put("layout/activity_wallet_money_send_0", R.layout.activity_wallet_money_send);
      sKeys.put("layout/activity_wallet_money_send_info_0", R.layout.activity_wallet_money_send_info);
      sKeys.put("layout/activity_wallet_receive_0", R.layout.activity_wallet_receive);
      sKeys.put("layout/activity_wallet_reciver_record_0", R.layout.activity_wallet_reciver_record);
      sKeys.put("layout/activity_wallet_sansheng_0", R.layout.activity_wallet_sansheng);
      sKeys.put("layout/activity_wallet_send_0", R.layout.activity_wallet_send);
      sKeys.put("layout/activity_wallet_transfer_0", R.layout.activity_wallet_transfer);
      sKeys.put("layout/activity_wallet_withdraw_0", R.layout.activity_wallet_withdraw);
      sKeys.put("layout/activity_wallet_withdraw_way_0", R.layout.activity_wallet_withdraw_way);
      sKeys.put("layout/dialog_choose_pay_type_0", R.layout.dialog_choose_pay_type);
      sKeys.put("layout/dialog_exchange_balance_0", R.layout.dialog_exchange_balance);
      sKeys.put("layout/fragment_balance_cash_0", R.layout.fragment_balance_cash);
      sKeys.put("layout/fragment_balance_trade_0", R.layout.fragment_balance_trade);
      // Both fragment_balance_trade entries are needed. The two tags differ only in their suffix
      // before "_0", and each maps to its own resource id.
      sKeys.put("layout/fragment_balance_trade_no_websocket_0", R.layout.fragment_balance_trade_no_websocket);
      sKeys.put("layout/fragment_interal_value_0", R.layout.fragment_interal_value);
      sKeys.put("layout/fragment_wallet_sansheng_0", R.layout.fragment_wallet_sansheng);
      sKeys.put("layout/fragment_wallet_search_history_0", R.layout.fragment_wallet_search_history);
      sKeys.put("layout/item_integral_wallet_0", R.layout.item_integral_wallet);
      sKeys.put("layout/item_proxy_wallet_0", R.layout.item_proxy_wallet);
      sKeys.put("layout/item_trade_record_0", R.layout.item_trade_record);
      sKeys.put("layout/layout_drop_down_cash_0", R.layout.layout_drop_down_cash);
      sKeys.put("layout/layout_drop_down_date_0", R.layout.layout_drop_down_date);
      sKeys.put("layout/layout_drop_down_trade_0", R.layout.layout_drop_down_trade);
      // The last entry keeps the map at fifty keys, matching the local numbers 1 to 50 and the
      // fifty switch cases.
      sKeys.put("layout/layout_drop_down_trade_new_0", R.layout.layout_drop_down_trade_new);
    }
  }

  /**
   * Holder for the table from bindable-property id to name, built only when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 28 matches ids 0 through 27, the only keys put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 maps to "_all". Ids 1 to 27 are assigned in alphabetical order of their names, so the
      // table reads as a sorted list, and a name placed between two others needs renumbering of
      // the entries after it to keep that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "balance");
      sKeys.put(3, "bank");
      sKeys.put(4, "bindAlipay");
      sKeys.put(5, "bindBank");
      sKeys.put(6, "bindWechat");
      sKeys.put(7, "chooseType");
      sKeys.put(8, "clickPosition");
      sKeys.put(9, "currentProfitLoss");
      sKeys.put(10, "dateType");
      sKeys.put(11, "deposit");
      sKeys.put(12, "isAuth");
      sKeys.put(13, "item");
      // This name mixes letters and a digit, and it is returned exactly as stored, with no change
      // of case or format.
      sKeys.put(14, "mt4Balance");
      sKeys.put(15, "netValue");
      sKeys.put(16, "nickname");
      sKeys.put(17, "phone");
      sKeys.put(18, "profitLossPercentage");
      sKeys.put(19, "realName");
      sKeys.put(20, "remark");
      sKeys.put(21, "symbol");
      sKeys.put(22, "todayProfitLoss");
      sKeys.put(23, "tradeType");
      sKeys.put(24, "type");
      sKeys.put(25, "wayType");
      sKeys.put(26, "withdrawType");
      // The highest id is 27. Any larger id, such as 28, gives null from convertBrIdToString.
      sKeys.put(27, "yesterdayProfitLoss");
    }
  }
}

/*
 * Data-binding mapper for a module that has no layouts of its own. The internal layout table and
 * the tag lookup table are both empty, so both getDataBinder overloads return null and getLayoutId
 * returns 0. What the mapper does supply is a lookup from BR property ids to names, plus the base
 * adapters mapper returned from collectDependencies.
 */
package com.dradetix.baseproject;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the base module. The module has no data-bound layouts of its own; it contributes the
 * property ids of its BR and the data-binding adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table is empty and never filled, so get() returns the default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Never true here, since the lookup always yields 0. The tag check is skipped and null is
    // returned so other mappers can handle the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are looked up in an empty map, so any tag, null or not, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returning the base adapters mapper makes the data-binding runtime consult it as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first access, so the table is built lazily. The
   * capacity of 28 matches the 28 entries put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.amount, "amount");
      sKeys.put(BR.balance, "balance");
      sKeys.put(BR.bank, "bank");
      sKeys.put(BR.bindAlipay, "bindAlipay");
      sKeys.put(BR.bindBank, "bindBank");
      sKeys.put(BR.bindWechat, "bindWechat");
      sKeys.put(BR.chooseType, "chooseType");
      sKeys.put(BR.clickPosition, "clickPosition");
      sKeys.put(BR.currentProfitLoss, "currentProfitLoss");
      sKeys.put(BR.dateType, "dateType");
      sKeys.put(BR.deposit, "deposit");
      sKeys.put(BR.isAuth, "isAuth");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.mt4Balance, "mt4Balance");
      sKeys.put(BR.netValue, "netValue");
      sKeys.put(BR.nickname, "nickname");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.profitLossPercentage, "profitLossPercentage");
      sKeys.put(BR.realName, "realName");
      sKeys.put(BR.remark, "remark");
      sKeys.put(BR.symbol, "symbol");
      sKeys.put(BR.todayProfitLoss, "todayProfitLoss");
      sKeys.put(BR.tradeType, "tradeType");
      sKeys.put(BR.type, "type");
      sKeys.put(BR.wayType, "wayType");
      sKeys.put(BR.withdrawType, "withdrawType");
      sKeys.put(BR.yesterdayProfitLoss, "yesterdayProfitLoss");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty map, so no tag resolves to a layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

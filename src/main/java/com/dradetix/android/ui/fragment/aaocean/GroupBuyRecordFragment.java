/*
 * Lists the user's group-buy applications one page at a time, for an integer type given at
 * creation. Loading follows the ListFragment pattern: the delegate fetches the current page from
 * the shop repository and returns results or errors to the base class, which fills mListData. The
 * adapter draws each record with a cover image, name, price, apply time and a won or not-won
 * status.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 拼团记录
 */
public class GroupBuyRecordFragment extends ListFragment<GroupBuyRecordItemBean> {

  /**
   * The type travels in the arguments bundle, so a re-created fragment requests the same list.
   */
  public static GroupBuyRecordFragment newInstance(int type) {
    GroupBuyRecordFragment fragment = new GroupBuyRecordFragment();
    Bundle args = new Bundle();
    args.putInt("type",type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Returns 0 when no type was stored.
   */
  private int getType() {
    return getArguments().getInt("type",0);
  }

  @Override
  protected ListDelegate<GroupBuyRecordItemBean> getListDelegate() {
    return new ListDelegate<GroupBuyRecordItemBean>() {
      @Override
      public void requestNetData(boolean isRefresh) {
        // Each call requests only the page the base class is currently on. isRefresh decides
        // whether the results replace the list or extend it.
        HttpOceanRepository.getShopRepository().getGroupBuyRecordList(getType(), getPage(), getPageSize())
            .subscribe(new BaseHandleSubscriber<List<GroupBuyRecordItemBean>>(
                GroupBuyRecordFragment.this) {
              @Override
              protected void onSuccess(List<GroupBuyRecordItemBean> beans) {
                onNetResponseSuccess(beans, isRefresh);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                onNetResponseError(e, isRefresh);
              }
            });
      }

      @Override
      public RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<GroupBuyRecordItemBean>(getActivity(),R.layout.item_group_buy_record,mListData) {
          @Override
          protected void convert(ViewHolder holder, GroupBuyRecordItemBean bean, int position) {
            ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);

            holder.setText(R.id.tv_name,bean.getGoods_name());
            // The price is shown with the 金贝 unit appended: for example, price "50" becomes
            // "50金贝".
            holder.setText(R.id.tv_price,bean.getPrice() + "金贝");
            holder.setText(R.id.tv_time,"申请时间：" + bean.getAdd_time());
            ImageLoader.loadImage(ivCover,bean.getPicture());
            // Only the exact string "1" counts as won. This boolean sets both the status label and
            // the selected state.
            boolean success = bean.getIs_win().equals("1");
            tvStatus.setText(success ? "已拼中" : "未拼中");
            tvStatus.setSelected(success);
          }
        };
      }
    };
  }
}

/*
 * Shows a page-by-page list of frozen-record entries for a type string passed in at creation. The
 * ListDelegate asks the shop repository for the current page and hands the result or the error
 * back to ListFragment, which owns mListData and the paging and refresh state. The adapter then
 * renders each entry as a title, a time and a signed amount.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyFrozenRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GroupBuyFrozenRecordFragment extends ListFragment<GroupBuyFrozenRecordItemBean> {

  /**
   * The type is stored in the arguments so it survives fragment re-creation. getType reads it back
   * and returns null if it was never set.
   */
  public static GroupBuyFrozenRecordFragment newInstance(String type) {
    GroupBuyFrozenRecordFragment fragment = new GroupBuyFrozenRecordFragment();
    Bundle args = new Bundle();
    args.putString("type",type);
    fragment.setArguments(args);
    return fragment;
  }

  private String getType() {
    return getArguments().getString("type");
  }

  @Override
  protected ListDelegate<GroupBuyFrozenRecordItemBean> getListDelegate() {
    return new ListDelegate<GroupBuyFrozenRecordItemBean>() {
      @Override
      public void requestNetData(boolean isRefresh) {
        // Page and page size come from ListFragment, so the same method serves both refresh and
        // load-more. isRefresh tells the base class whether to replace or append.
        HttpOceanRepository.getShopRepository()
            .getGroupBuyFrozenRecordList(getType(), getPage(), getPageSize())
            .subscribe(new BaseHandleSubscriber<List<GroupBuyFrozenRecordItemBean>>(
                GroupBuyFrozenRecordFragment.this) {
              @Override
              protected void onSuccess(List<GroupBuyFrozenRecordItemBean> beans) {
                onNetResponseSuccess(beans, isRefresh);
              }

              @Override
              public void onError(Throwable e) {
                // super.onError runs the subscriber's own error handling first. ListFragment is
                // then told of the failure with the same isRefresh flag.
                super.onError(e);
                onNetResponseError(e, isRefresh);
              }
            });
      }

      @Override
      public RecyclerView.Adapter getAdapter() {
        // The adapter is built over mListData itself, so rows filled in by onNetResponseSuccess
        // appear without passing the data again.
        return new CommonAdapter<GroupBuyFrozenRecordItemBean>(getActivity(),R.layout.item_gold_bean_record,mListData) {
          @Override
          protected void convert(ViewHolder holder, GroupBuyFrozenRecordItemBean bean, int position) {
            holder.setText(R.id.tv_title,bean.getContent());
            holder.setText(R.id.tv_time,bean.getCreate_time());
            TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
            String type;
            // Currency type "1" is shown as 金贝. Any other value, including an unknown code, is
            // shown as 银贝.
            if (bean.getCurrency_type().equals("1")) {
              type = "金贝";
            } else {
              type = "银贝";
            }
            // Number type "1" gets a plus sign and the selected state. Anything else is shown as a
            // debit: for example, number "20" with currency "2" and number type "0" gives "-20银贝",
            // unselected.
            if ("1".equals(bean.getNumber_type())) {
              tvNumber.setText("+" + bean.getNumber() + type);
              tvNumber.setSelected(true);
            }else {
              tvNumber.setText("-" + bean.getNumber() + type);
              tvNumber.setSelected(false);
            }
          }
        };
      }
    };
  }
}

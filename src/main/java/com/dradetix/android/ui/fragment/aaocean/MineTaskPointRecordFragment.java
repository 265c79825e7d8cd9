/*
 * Shows a paged list of task point records for one record type, optionally narrowed by a filter
 * id, and opens a detail screen when a row is tapped. The base ListFragment calls the delegate's
 * requestNetData, which fetches one page from the wallet repository using the argument-supplied
 * type, the current filter id and the paging values. Results and errors go back to the base
 * class's handlers, and the adapter renders rows from the shared mListData. filterData swaps the
 * filter and restarts loading so later pages use it.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.MineTaskPointRecordBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineTaskPointRecordFragment extends ListFragment<MineTaskPointRecordBean> {

    /**
     * Empty until filterData sets it; every page request sends the current value.
     */
    private String filterId = "";

    /**
     * The type travels in the arguments Bundle under "type" and is read back by getType on each
     * request.
     */
    public static MineTaskPointRecordFragment newInstance(int type) {
        MineTaskPointRecordFragment fragment = new MineTaskPointRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A missing key yields 0 from Bundle.getInt; getArguments is only set for instances built by
     * newInstance.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    @Override
    protected ListDelegate<MineTaskPointRecordBean> getListDelegate() {
        return new ListDelegate<MineTaskPointRecordBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Type, filter and paging are all read when the request is made, so the request
                // always reflects the latest filter and page.
                HttpOceanRepository.getWalletRepository()
                        .getTaskPointRecordList(getType(), filterId, getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<BaseResponse<List<MineTaskPointRecordBean>>>(MineTaskPointRecordFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MineTaskPointRecordBean>> response) {
                                // The list is taken out of the response wrapper and handed on
                                // unchanged along with the refresh flag.
                                List<MineTaskPointRecordBean> recordList = response.getData();
                                onNetResponseSuccess(recordList, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Default subscriber error handling runs before the list base
                                // class records the failure.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter adapter = new CommonAdapter<MineTaskPointRecordBean>(getContext(), R.layout.item_gold_bean_record, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, MineTaskPointRecordBean itemBean, int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        tvTitle.setText(itemBean.getContent());
                        tvTime.setText(itemBean.getCreate_time());
                        TextView tvAccount = holder.getView(R.id.tv_account);
                        // Hiding the recipient line in the else branch is needed because row views
                        // are reused, so a row could otherwise show a previous record's recipient.
                        if (!TextUtils.isEmpty(itemBean.getTo_user_name())){
                            tvAccount.setVisibility(View.VISIBLE);
                            tvAccount.setText(getString(R.string.text_to_account,itemBean.getTo_user_name()));
                        }else {
                            tvAccount.setVisibility(View.GONE);
                        }
                        // Only the number type "1" counts as an increase: "+" prefix and selected
                        // state on. Every other value, including null, gets "-" and selected off;
                        // for example, number type "2" with number 5 shows "-5".
                        if ("1".equals(itemBean.getNumber_type())){
                            tvNumber.setText("+" + itemBean.getNumber());
                            tvNumber.setSelected(true);
                        }else{
                            tvNumber.setText("-" + itemBean.getNumber());
                            tvNumber.setSelected(false);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        MineTaskPointRecordBean itemBean = (MineTaskPointRecordBean) adapter.getDatas().get(position);
                        // This key marks the id as a task point record for the detail screen.
                        AccountBookDetailActivity.start(getActivity(), "TASK_POINT_RECORD_DETAIL", itemBean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    /**
     * Setting the field before startRefresh makes the reload's first request use the new filter.
     */
    public void filterData(String filterId) {
        this.filterId = filterId;
        mListDelegate.startRefresh();
    }
}

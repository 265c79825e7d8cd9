/*
 * Shows a paged list of point records for one record type, optionally narrowed by a filter id, and
 * opens a detail screen when a row is tapped. The type comes from the fragment arguments set in
 * newInstance, while the filter id lives in a field that filterData replaces before restarting the
 * list. Each page request reads both values at the time it is made, then the result goes to the
 * base ListFragment's success or error handler. Rows show content, time, an optional recipient
 * line and a signed number whose sign and selected state depend on the record's number type.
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
import com.dradetix.android.entity.wallet.MinePointRecordBean;
import com.dradetix.android.entity.wallet.PointLogTypeItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MinePointFragment extends ListFragment<MinePointRecordBean> {

    private final List<PointLogTypeItemBean> pointLogTypeItemBeanList = new ArrayList<>();
    /**
     * Starts empty and is sent with every page request until filterData replaces it.
     */
    private String filterId = "";

    /**
     * The type is stored under the "type" key that getType reads back.
     */
    public static MinePointFragment newInstance(int type) {
        MinePointFragment fragment = new MinePointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bundle.getInt returns 0 when the key is absent; getArguments is only guaranteed non-null for
     * instances created through newInstance.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<MinePointRecordBean> getListDelegate() {
        return new ListDelegate<MinePointRecordBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // filterId is read when the request is built, so a page loaded after filterData
                // already carries the new filter.
                HttpOceanRepository.getWalletRepository()
                        .getPointRecordList(getType(), filterId, getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<BaseResponse<List<MinePointRecordBean>>>(MinePointFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MinePointRecordBean>> response) {
                                // Only the payload of the response wrapper is passed on; the rest
                                // of the response is ignored here.
                                List<MinePointRecordBean> recordList = response.getData();
                                onNetResponseSuccess(recordList, isRefresh);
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
                CommonAdapter adapter = new CommonAdapter<MinePointRecordBean>(getContext(), R.layout.item_gold_bean_record, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, MinePointRecordBean itemBean, int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        tvTitle.setText(itemBean.getContent());
                        tvTime.setText(itemBean.getCreate_time());
                        TextView tvAccount = holder.getView(R.id.tv_account);
                        // The recipient line is shown only for a non-empty name and is hidden
                        // otherwise, so a recycled row never keeps an earlier record's recipient.
                        if (!TextUtils.isEmpty(itemBean.getTo_user_name())){
                            tvAccount.setVisibility(View.VISIBLE);
                            tvAccount.setText(getString(R.string.text_to_account,itemBean.getTo_user_name()));
                        }else {
                            tvAccount.setVisibility(View.GONE);
                        }
                        // Number type "1" shows the number with "+" and marks the view selected;
                        // any other value, including null, shows "-" and clears the mark. For
                        // example, number type "1" with number 20 shows "+20".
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
                        // The fixed key tells the detail screen to treat the id as a point record.
                        MinePointRecordBean itemBean = (MinePointRecordBean) adapter.getDatas().get(position);
                        AccountBookDetailActivity.start(getActivity(), "POINT_RECORD_DETAIL", itemBean.getId());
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
     * The filter must be stored before startRefresh so that the reload's request is built with it.
     */
    public void filterData(String filterId) {
        this.filterId = filterId;
        mListDelegate.startRefresh();
    }
}

/*
 * Shows a paged list of gold bean records for one type, where the type is passed in through
 * newInstance's argument bundle. The ListFragment base drives loading through the ListDelegate
 * returned by getListDelegate. requestNetData fetches one page of records for getType(), using the
 * delegate's current page and page size. It hands the result or the error back to
 * onNetResponseSuccess or onNetResponseError, together with the same refresh flag. getAdapter
 * binds each record to item_gold_bean_record, showing a recipient line only when a recipient name
 * exists plus a signed amount, and a tapped row opens the detail screen.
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
import com.dradetix.android.entity.wallet.GoldBeanRecordBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoldBeanRecordFragment extends ListFragment<GoldBeanRecordBean> {

    /**
     * Stores type in the argument bundle under the key "type", so it is still there when the
     * fragment is re-created; getType reads it back.
     */
    public static GoldBeanRecordFragment newInstance(int type) {
        GoldBeanRecordFragment fragment = new GoldBeanRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the argument bundle directly, so the fragment must have been created through
     * newInstance.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    @Override
    protected ListDelegate<GoldBeanRecordBean> getListDelegate() {
        return new ListDelegate<GoldBeanRecordBean>() {

            @Override
            public void requestNetData(final boolean isRefresh) {
                // getPage() and getPageSize() come from the delegate's paging state, and isRefresh
                // is passed through unchanged so the base can tell a refresh from a load-more when
                // the response arrives.
                HttpOceanRepository.getWalletRepository().getGoldBeanRecordList(
                        GoldBeanRecordFragment.this.getType(), getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<BaseResponse<List<GoldBeanRecordBean>>>(GoldBeanRecordFragment.this) {

                            @Override
                            protected void onSuccess(BaseResponse<List<GoldBeanRecordBean>> response) {
                                onNetResponseSuccess(response.getData(), isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, then the failure goes to the delegate
                                // with the same isRefresh flag the request started with.
                                super.onError(e);

                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            protected void loadEmptyView(View view) {
                super.loadEmptyView(view);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built over mListData, the delegate's list, so the rows show
                // whatever the delegate stores there.
                CommonAdapter adapter = new CommonAdapter<GoldBeanRecordBean>(GoldBeanRecordFragment.this.getContext(),
                        R.layout.item_gold_bean_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, GoldBeanRecordBean glAccountBook,
                            int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);

                        tvTitle.setText(glAccountBook.getContent());
                        tvTime.setText(glAccountBook.getCreate_time());

                        TextView tvAccount = holder.getView(R.id.tv_account);
                        // A null or empty recipient name sets the row to GONE so it takes no
                        // space; otherwise the name is filled into the text_to_account string.
                        if (!TextUtils.isEmpty(glAccountBook.getTo_user_name())) {
                            tvAccount.setVisibility(View.VISIBLE);
                            tvAccount.setText(GoldBeanRecordFragment.this.getString(R.string.text_to_account,
                                    glAccountBook.getTo_user_name()));
                        } else {
                            tvAccount.setVisibility(View.GONE);
                        }

                        // 1增加；其他减少
                        if ("1".equals(glAccountBook.getNumber_type())) {
                            tvNumber.setText("+" + glAccountBook.getNumber());
                            // Only number_type "1" gets a plus sign and the selected state; any
                            // other value, null included, shows a minus, so number 20 with type
                            // "2" displays "-20". The selected flag lets a selector in the layout
                            // style the two cases differently.
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + glAccountBook.getNumber());
                            tvNumber.setSelected(false);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The record is read back from the adapter's own data by position, and its
                        // id opens the detail screen under the GOLD_BEAN_RECORD_DETAIL key.
                        GoldBeanRecordBean bean = (GoldBeanRecordBean) adapter.getDatas().get(
                                position);
                        AccountBookDetailActivity.start(GoldBeanRecordFragment.this.getActivity(), "GOLD_BEAN_RECORD_DETAIL",
                                bean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
                            int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

}

/*
 * Shows a paged list of income entries with a summary header, following the same refresh-and-page
 * flow as the ranking list. On refresh, the agency summary for the header is requested alongside
 * the first page. The header request uses a progress subscriber, while page requests do not. Each
 * row shows an avatar, a name, and a package count followed by "游艇".
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.RedIncomeAgencyBean;
import com.dradetix.android.entity.groupby.RedIncomeBean;
import com.dradetix.android.entity.groupby.RedIncomeItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.widget.RedIncomeHeaderView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RedIncomeFragment extends ListFragment<RedIncomeItemBean> {

    public static RedIncomeFragment newInstance() {
        RedIncomeFragment fragment = new RedIncomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Header above the rows; it is created in initView and filled by getRedIncomeAgency.
     */
    private RedIncomeHeaderView redIncomeHeaderView;

    @Override
    protected int getLayoutId() {
        // Uses a layout of its own instead of the base class default.
        return R.layout.activity_list_white_footer;
    }

    @Override
    protected ListDelegate<RedIncomeItemBean> getListDelegate() {
        return new ListDelegate<RedIncomeItemBean>(){

            @Override
            public void requestNetData(boolean isRefresh) {
                // The header summary is refreshed only on refresh, not on load-more.
                if (isRefresh) {
                    getRedIncomeAgency();
                }
                HttpOceanRepository.getShopRepository().getRedIncome(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<RedIncomeBean>(RedIncomeFragment.this) {
                            @Override
                            protected void onSuccess(RedIncomeBean bean) {
                                onNetResponseSuccess(bean.getList(), isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Base error handling runs first, then the list is told the
                                // request failed, with the same refresh flag.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<RedIncomeItemBean>(getActivity(), R.layout.item_red_income, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, RedIncomeItemBean bean, int i) {

                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvReward = holder.getView(R.id.tv_reward);
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                        ImageLoader.loadCircleImage(ivAvatar, bean.getAvatar());
                        tvName.setText(bean.getName());
                        // The count is joined with the suffix; for example, 3 becomes "3游艇".
                        tvReward.setText(bean.getTotal_packages() + "游艇");
                    }
                };
            }
            @Override
            public boolean isEnableLoadMore() {
                return true;
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Built full width and content height, and added through the delegate so it sits above the
        // rows.
        redIncomeHeaderView = new RedIncomeHeaderView(mActivity);
        redIncomeHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(redIncomeHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void getRedIncomeAgency(){
        // The fragment is passed twice to the progress subscriber, unlike the page request. With
        // no error override, a failure leaves the header showing its earlier data.
        com.dradetix.android.http.HttpOceanRepository.getShopRepository().getRedIncomeAgency()
                .subscribe(new BaseHandleProgressSubscriber<RedIncomeAgencyBean>(this, this) {
                    @Override
                    protected void onSuccess(RedIncomeAgencyBean bean) {
                        redIncomeHeaderView.setupRedIncomeData(bean);
                    }
                });
    }

}

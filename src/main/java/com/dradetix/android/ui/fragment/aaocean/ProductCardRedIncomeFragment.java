/*
 * Shows a paged list of red income entries below a RedIncomeHeaderView that holds agency data.
 * Each refresh also fires a separate agency request that fills the header. Every page request,
 * whether refresh or load-more, fills the list from the list inside the returned RedIncomeBean.
 * The two requests run independently, so either can finish first.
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

import java.util.List;

public class ProductCardRedIncomeFragment extends ListFragment<RedIncomeItemBean> {
    /**
     * Created in initView and added as the list header; getRedIncomeAgency writes into it.
     */
    private RedIncomeHeaderView redIncomeHeaderView;

    /**
     * Uses an empty bundle; no arguments are read.
     */
    public static ProductCardRedIncomeFragment newInstance() {
        ProductCardRedIncomeFragment fragment = new ProductCardRedIncomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ListDelegate<RedIncomeItemBean> getListDelegate() {
        return new ListDelegate<RedIncomeItemBean>() {
            @Override
            public void requestNetData(final boolean isRefresh) {
                // Header data is reloaded only on refresh, not when further pages load.
                if (isRefresh) {
					getRedIncomeAgency();
				}

                HttpOceanRepository.getShopRepository().getProductRedIncome(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<RedIncomeBean>(ProductCardRedIncomeFragment.this) {
                            @Override
                            protected void onSuccess(RedIncomeBean data) {
                                // Only the list part of the response is passed to the base,
                                // together with the refresh flag.
                                List<RedIncomeItemBean> list = data.getList();
                                onNetResponseSuccess(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // Errors go to the base subscriber first, then to the list state.
                                onNetResponseError(t, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<RedIncomeItemBean>(ProductCardRedIncomeFragment.this.getActivity(), R.layout.item_red_income, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RedIncomeItemBean o, int position) {
                        TextView nameView = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_reward = (TextView) holder.getView(R.id.tv_reward);

                        ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);
                        // The avatar is loaded as a circle by ImageLoader.
                        ImageLoader.loadCircleImage(avatarView, o.getAvatar());
                        nameView.setText(o.getName());
                        // Shows the package count followed by 张; for example 5 becomes 5张.
                        tv_reward.setText(o.getTotal_packages() + "张");
                    }
                };
            }

            @Override
            public boolean isEnableLoadMore() {
                // Turns load-more on for this list.
                return true;
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Built from mActivity and sized full width with wrapped height, then added through
        // mListDelegate after the base setup has run.
        redIncomeHeaderView = new RedIncomeHeaderView(mActivity);
        redIncomeHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(redIncomeHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 获取代理商信息
     */
    private void getRedIncomeAgency() {

        // Uses a progress subscriber, unlike the list request, and passes the result straight into
        // the header view.
        HttpOceanRepository.getShopRepository().getProductRedIncomeAgency().subscribe(new BaseHandleProgressSubscriber<RedIncomeAgencyBean>(this, ProductCardRedIncomeFragment.this) {
            @Override
            protected void onSuccess(RedIncomeAgencyBean o) {
                redIncomeHeaderView.setupRedIncomeData(o);
            }
        });

    }
}

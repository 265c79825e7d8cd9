/*
 * Shows the frozen part of the proxy wallet. initData fetches getIntegralInfo once behind a
 * progress indicator and shows the frozen total rounded to two decimals. Meanwhile ListDelegate2
 * pages through getProxyWalletFreezeList, and each row prefixes non-negative amounts with a plus
 * sign before it rounds them. Unlike the wallet screen, this total is not fetched again on resume.
 */
package com.dradetix.android.ui2.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityProxyWalletFreezeBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.bean.ProxyWalletItemBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ProxyWalletFreezeActivity extends ListBindingActivity<ProxyWalletItemBean, ActivityProxyWalletFreezeBinding> {


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Loaded only in initData, so the frozen total shown here changes only when the activity
        // is created again.
        HttpOceanRepository.getSanShengIntegralRepository().getIntegralInfo()
                .subscribe(new BaseHandleProgressSubscriber<IntegralInfoBean>(this, this){
                    @Override
                    protected void onSuccess(IntegralInfoBean bean) {
                        mBinding.tvAmount.setText(BigDecimalUtils.round(bean.getTeam_frozen_num(), 2));
                    }
                });
    }

    @Override
    protected ListDelegate<ProxyWalletItemBean> getListDelegate() {
        return new ListDelegate2<ProxyWalletItemBean>(){
            @Override
            protected Observable<List<ProxyWalletItemBean>> getRequestObservable(boolean isRefresh) {
                // Uses the same paging arguments as the wallet list: type "0" plus the delegate's
                // page and page size as strings.
                return HttpOceanRepository.getSanShengIntegralRepository().getProxyWalletFreezeList("0", getPage()+"", getPageSize()+"");
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<ProxyWalletItemBean>(ProxyWalletFreezeActivity.this, R.layout.item_proxy_wallet, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ProxyWalletItemBean proxyWalletItemBean, int position) {
                        TextView mTitle = holder.getView(R.id.tv_title);
                        TextView mTime = holder.getView(R.id.tv_time);
                        TextView mNumber = holder.getView(R.id.tv_amount);
                        // Positive amounts are shown with an explicit "+" sign
                        String number = proxyWalletItemBean.getNumber();
                        // For example, "12.5" becomes "+12.5" while "-3" stays as it is. The sign
                        // is added first, so the string handed to BigDecimalUtils.round already
                        // carries it.
                        if (!number.startsWith("-")) {
                            number = "+" + number;
                        }
                        mTitle.setText(proxyWalletItemBean.getContent());
                        mTime.setText(proxyWalletItemBean.getCreate_time());
                        mNumber.setText(BigDecimalUtils.round(number,2));
                    }
                };
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxy_wallet_freeze;
    }

    @Override
    public String setCenterTitle() {
        return "冻结余额";
    }
}

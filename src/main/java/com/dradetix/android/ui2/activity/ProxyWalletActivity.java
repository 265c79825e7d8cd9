/*
 * Shows the proxy wallet screen. The header's available amount, frozen amount and
 * agent-authorization icon come from getIntegralInfo, which is fetched again on every onResume. A
 * paged list of entries comes from getProxyWalletEnableList through a ListDelegate2 that the base
 * list activity drives. The fetched bean is kept in integralInfoBean so the authorization button
 * and the withdraw error dialog can pass its agent status to WebActivity. The withdraw button
 * first asks for the bank card info: a successful answer opens the withdraw screen, and an error
 * opens a confirm dialog instead.
 */
package com.dradetix.android.ui2.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityProxyWalletBinding;
import com.dradetix.android.entity.ProxyBankCardInfo;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.bean.ProxyWalletItemBean;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ProxyWalletActivity extends ListBindingActivity<ProxyWalletItemBean, ActivityProxyWalletBinding> {

    /**
     * Holds the latest result of requestInfo. It stays null until the first response arrives, and
     * while it is null both authorization click paths do nothing.
     */
    IntegralInfoBean integralInfoBean;

    @Override
    protected void initView() {
        super.initView();
        mBinding.llFreeze.setOnClickListener(v -> DradetixUtils.startActivity(ProxyWalletFreezeActivity.class));
        mBinding.tvProxyAuth.setOnClickListener(v -> {
            if (integralInfoBean != null) {
                // Passes the agent status as the only string argument, together with the same
                // fixed code 16010 that the dialog path below also uses.
                WebActivity.start(16010, new String[]{integralInfoBean.getAgent_status()});
            }
        });
        mBinding.tvWithdraw.setOnClickListener(v -> {
            // The card lookup only decides which path to take. On success the withdraw screen is
            // opened without the card, so that screen fetches the card again itself.
            HttpOceanRepository.getSanShengIntegralRepository().getProxyBankCardInfo()
                    .subscribe(new BaseHandleProgressSubscriber<ProxyBankCardInfo>(this, ProxyWalletActivity.this) {
                        @Override
                        protected void onSuccess(ProxyBankCardInfo info) {
                            DradetixUtils.startActivity(ProxyWalletWithdrawActivity.class);
                        }

                        // No bank card info available: ask the user to finish the company authentication first
                        @Override
                        public void onError(Throwable e) {
                            // This override does not call the parent onError, so it has to hide
                            // the progress bar itself before it shows the dialog.
                            ProxyWalletActivity.this.hideProgressBar();
                            new ConfirmDialog(ProxyWalletActivity.this, "请前往企业认证并通过审核后来提现", () -> {
                                if (integralInfoBean != null) {
                                    WebActivity.start(16010, new String[]{integralInfoBean.getAgent_status()});
                                }
                            }).showDialog();
                        }
                    });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView keeps the amounts and icon current after the user
        // comes back from the freeze, withdraw or authorization screens.
        requestInfo();
    }

    private void requestInfo() {
        HttpOceanRepository.getSanShengIntegralRepository().getIntegralInfo()
                .subscribe(new BaseHandleSubscriber<IntegralInfoBean>(ProxyWalletActivity.this) {
                    @Override
                    protected void onSuccess(IntegralInfoBean bean) {
                        integralInfoBean = bean;
                        // Both amounts are shown as the server's strings without rounding, unlike
                        // the freeze screen, which rounds to two decimals.
                        mBinding.tvEnableAmount.setText(bean.getTeam_num());
                        mBinding.tvAmountFreeze.setText(bean.getTeam_frozen_num());
                        // Only the status "1" counts as finished authorization. Any other value,
                        // including null, shows the go-auth icon.
                        if ("1".equals(bean.getAgent_status())) {
                            mBinding.tvProxyAuth.setImageResource(R.mipmap.icon_proxy_auth_finish);
                        } else {
                            mBinding.tvProxyAuth.setImageResource(R.mipmap.icon_proxy_go_auth);
                        }
                    }
                });
    }

    @Override
    protected ListDelegate<ProxyWalletItemBean> getListDelegate() {
        return new ListDelegate2<ProxyWalletItemBean>(){
            @Override
            protected Observable<List<ProxyWalletItemBean>> getRequestObservable(boolean isRefresh) {
                // Sends type "0" and the delegate's current page and page size as strings. The
                // same call serves both refresh and load-more, because isRefresh is ignored and
                // the paging state lives in the delegate.
                return HttpOceanRepository.getSanShengIntegralRepository().getProxyWalletEnableList("0", getPage()+"", getPageSize()+"");
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built over mListData, the list the delegate loads into, so it
                // shows whatever pages the delegate has collected.
                return new CommonAdapter<ProxyWalletItemBean>(ProxyWalletActivity.this, R.layout.item_proxy_wallet, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ProxyWalletItemBean proxyWalletItemBean, int position) {
                        holder.setText(R.id.tv_title, proxyWalletItemBean.getContent());
                        holder.setText(R.id.tv_amount, proxyWalletItemBean.getNumber());
                        holder.setText(R.id.tv_time, proxyWalletItemBean.getCreate_time());
                    }
                };
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxy_wallet;
    }

    @Override
    public String setCenterTitle() {
        return "代理钱包";
    }
}

/*
 * Shows an account net value that refreshes itself about every two seconds and a list of currency
 * rates re-expressed against USD. initView binds the layout, wires the two buttons and builds the
 * rate adapter. initData sends one rate request and starts the net-value polling. requestNetValue
 * is throttled by the shared time field. Each successful response, or an error whose text matches
 * one of two markers, schedules the next call on the record button's message queue, so polling
 * continues until the activity is finishing or destroyed.
 */
package com.dradetix.android.ui2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.FragmentBalanceTradeNoWebsocketBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.ui2.bean.NetValueBean;
import com.dradetix.android.ui2.bean.RateBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BalanceTradeFragmentNoWebsocket extends BaseFragment {
    private FragmentBalanceTradeNoWebsocketBinding mBinding;
    private CommonAdapter<RateBean> adapter;
    /**
     * Millisecond timestamp of the last net-value request that got past the throttle; it starts at
     * 0, so the first call passes the time check.
     */
    private long time;//记住请求的时间

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_trade_no_websocket;
    }

    @Override
    protected void initView(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);

        mBinding.cbFundTransfer.setOnClickListener((v) -> {
            WebActivity.start(18000);
        });
        mBinding.cbRecord.setOnClickListener((v) -> RecordActivity.start(mActivity, 1));

        // The adapter starts with an empty list that onSuccess refills in place; each row shows
        // the currency icon and Chinese name, with ask in the buy column and bid in the sell
        // column.
        adapter = new CommonAdapter<RateBean>(mActivity, R.layout.item_balance_rate, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, RateBean rateBean, int position) {
                TextView tvSymbol = holder.getView(R.id.tv_symbol);
                ImageView ivLogo = holder.getView(R.id.iv_logo);
                TextView tvBuyPrice = holder.getView(R.id.tv_buy_price);
                TextView tvSellPrice = holder.getView(R.id.tv_sell_price);

                ImageLoader.loadImage(ivLogo, rateBean.getCurrency().getIcon(), false);
                tvSymbol.setText(rateBean.getCurrency().getCurrency_name_cn());
                tvBuyPrice.setText(rateBean.getAsk());
                tvSellPrice.setText(rateBean.getBid());
            }
        };
        mBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestNetValue();
        HttpOceanRepository.getSanShengPayRepository().getRateList()
                .subscribe(new BaseHandleProgressSubscriber<List<RateBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<RateBean> rateBeans) {
                        // The first pass only finds the USD entry, and if several match, the last
                        // one wins. Without a USD entry the list is left as it is and the adapter
                        // is not updated.
                        RateBean usdRate = null;
                        for (int i = 0; rateBeans != null && i < rateBeans.size(); i++) {
                            RateBean rateBean = rateBeans.get(i);
                            if ("USD".equals(rateBean.getCurrency().getCurrency_name_en())) {
                                usdRate = rateBean;
                            }
                        }
                        if (usdRate != null) {
                            for (int i = 0; rateBeans != null && i < rateBeans.size(); i++) {
                                RateBean rateBean = rateBeans.get(i);
                                if (!"USD".equals(rateBean.getCurrency().getCurrency_name_en())) {
                                    // Divides each non-USD value by the matching USD value to 5
                                    // decimal places, e.g. price 7.2 over a USD price of 0.9 gives
                                    // 8.00000. This runs before USD is set to 1, so the divisors
                                    // are still the original USD values.
                                    rateBean.setPrice(BigDecimalUtils.div(rateBean.getPrice(), usdRate.getPrice(), 5));
                                    rateBean.setBid(BigDecimalUtils.div(rateBean.getBid(), usdRate.getBid(), 5));
                                    rateBean.setAsk(BigDecimalUtils.div(rateBean.getAsk(), usdRate.getAsk(), 5));
                                }
                            }
                            // USD becomes its own base, so its three values are set to 1 only
                            // after every other row has been divided by the originals.
                            usdRate.setAsk("1");
                            usdRate.setBid("1");
                            usdRate.setPrice("1");

                            // Clears and refills the adapter's own list rather than passing a new
                            // one, then redraws all rows.
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(rateBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Returns without a request when less than 1900 ms have passed since the last accepted call or
     * the activity is finishing. The 2000 ms delay used for the next poll is longer than this
     * window, so a scheduled poll clears the time check. synchronized keeps reads and writes of
     * time together across callers.
     */
    public synchronized void requestNetValue() {
        if ((System.currentTimeMillis() - time) > 1900 && !mActivity.isFinishing()) {
            time = System.currentTimeMillis();
        } else {
            return;
        }
        HttpOceanRepository.getSanShengPayRepository().getMT4NetValue()
                .subscribe(new BaseHandleProgressSubscriber<NetValueBean>(this, this) {
                    @Override
                    protected void onSuccess(NetValueBean n) {
                        if (n != null) {
                            mBinding.setNetValue(n);

                            // Posts the next poll 2 seconds later on the view's handler; the check
                            // drops it once the activity is finishing or destroyed. A null
                            // response ends polling.
                            mBinding.cbRecord.postDelayed(() -> {
                                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed())
                                    requestNetValue();
                            }, 2000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Only errors whose text contains one of these two markers schedule a
                        // retry; any other error stops polling.
                        if (e.toString().contains("错误码") || e.toString().contains("获取数据异常")) {
                            mBinding.cbRecord.postDelayed(() -> {
                                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                                    requestNetValue();
                                }
                            }, 2000);
                        }
                    }
                });
    }
}

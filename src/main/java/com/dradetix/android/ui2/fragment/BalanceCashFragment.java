/*
 * Shows the fund account: the user's balance converted into a chosen display currency, plus a list
 * of exchange rates expressed relative to USD. Three requests fill shared fields.
 * requestCurrentRate sets the saved display rate, getUserInfo sets the balance source, and
 * requestRate fills the raw rate list and the USD rate. Each of them calls setTotalAmount, which
 * draws nothing until the user info has arrived, so the balance appears once the last needed
 * response is in. Tapping the exchange row opens a RateDialog, loading the rates first if none are
 * held; a chosen rate is saved to the server, then stored locally, then redrawn.
 */
package com.dradetix.android.ui2.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.databinding.FragmentBalanceCashBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.ui2.activity.WalletWithdrawActivity;
import com.dradetix.android.ui2.bean.RateBean;
import com.dradetix.android.ui2.bean.RateSaveBean;
import com.dradetix.android.ui2.dialog.RateDialog;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金账户
 *
 */
public class BalanceCashFragment extends BaseFragment {

    private FragmentBalanceCashBinding mBinding;
    /**
     * Holds clones of the server rates taken before USD normalization, so the dialog offers the
     * raw values while the list shows the adjusted ones.
     */
    private List<RateBean> rateList = new ArrayList<>();
    private CommonAdapter<RateBean> adapter;
    /**
     * Stays null until getUserInfo succeeds; setTotalAmount returns early until then.
     */
    private UserInfoBean userInfoBean;
    /**
     * Copy of the USD entry from the latest rate list. It is never reset, so a list without USD
     * keeps the previous copy. It serves as the fallback display currency and as the divisor for
     * normalization.
     */
    private RateBean usdRate = null;

    @Override
    protected void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        // Request codes 100 and 101 tell the recharge and withdraw results apart.
        mBinding.cbRecharge.setOnClickListener(v ->
                startActivityForResult(new Intent(mActivity, WalletRechargeActivity.class), 100));
        mBinding.cbWithdraw.setOnClickListener(v ->
                startActivityForResult(new Intent(mActivity, WalletWithdrawActivity.class), 101));
        mBinding.cbFundTransfer.setOnClickListener(v -> WebActivity.start(18000));
        mBinding.cbRecord.setOnClickListener(v ->
                DradetixUtils.startActivity(RecordActivity.class));
        // With no rates loaded yet, the flag makes requestRate open the dialog once its response
        // has been processed.
        mBinding.llExchange.setOnClickListener(v -> {
            if (rateList == null || rateList.isEmpty()) {
                isShowDialog = true;
                requestRate();
                return;
            }
            showRateDialog();
        });
        // Each row shows the rate's icon and Chinese currency name, with the ask as the buy price
        // and the bid as the sell price.
        adapter = new CommonAdapter<RateBean>(mActivity, R.layout.item_balance_rate, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, RateBean item, int position) {
                TextView tvSymbol = holder.getView(R.id.tv_symbol);
                ImageView ivLogo = holder.getView(R.id.iv_logo);
                TextView tvBuyPrice = holder.getView(R.id.tv_buy_price);
                TextView tvSellPrice = holder.getView(R.id.tv_sell_price);
                ImageLoader.loadImage(ivLogo, item.getCurrency().getIcon(), false);
                tvSymbol.setText(item.getCurrency().getCurrency_name_cn());
                tvBuyPrice.setText(item.getAsk());
                tvSellPrice.setText(item.getBid());
            }
        };
        mBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_cash;
    }

    @Override
    protected void initData() {
        requestCurrentRate();
    }

    /**
     * Rebuilds a RateBean from flat server fields so it matches the type the dialog returns, and
     * persists it under the same "wallet_rate" key used when a rate is chosen.
     */
    private void requestCurrentRate() {
        HttpOceanRepository.getSanShengPayRepository()
                .getCurrentRate()
                .subscribe(new BaseHandleProgressSubscriber<RateSaveBean>(this, this) {
                    @Override
                    protected void onSuccess(RateSaveBean data) {
                        rateBean = new RateBean(data.getExchange_name(),
                                data.getCurrency_name_cn(), data.getPrice(),
                                data.getBid(), data.getAsk(),
                                new RateBean.Currency(data.getIcon(), data.getCurrency_name_cn(), data.getCurrency_name_en(),
                                        data.getExchange_name(), data.getMark(), data.getRemark()));
                        SPUtils.getInstance().saveObject("wallet_rate", rateBean);
                        setTotalAmount();
                    }
                });
    }

    private void requestRate() {
        HttpOceanRepository.getSanShengPayRepository()
                .getRateList()
                .subscribe(new BaseHandleProgressSubscriber<List<RateBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<RateBean> data) {
                        // Clones are taken first because the loop below rewrites the objects in
                        // data in place.
                        rateList.clear();
                        for (int i = 0; data != null && i < data.size(); i++) {
                            try {
                                rateList.add(data.get(i).clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        RateBean targetRate = null;
                        // If USD appears more than once, the last entry wins.
                        for (int i = 0; data != null && i < data.size(); i++) {
                            if ("USD".equals(data.get(i).getCurrency().getCurrency_name_en())) {
                                targetRate = data.get(i);
                                // The ask slot is filled with the USD ask. This is a separate
                                // object, so setting targetRate to 1 below leaves these values as
                                // the divisor.
                                usdRate = new RateBean(targetRate.getSymbol(), targetRate.getName(),
                                        targetRate.getPrice(), targetRate.getBid(), targetRate.getAsk(),
                                        targetRate.getCurrency());
                            }
                        }
                        // Runs before normalization; usdRate is a separate object, so its raw
                        // price is used either way.
                        setTotalAmount();
                        if (usdRate != null) {
                            // express the other rates relative to USD
                            for (int i = 0; data != null && i < data.size(); i++) {
                                RateBean item = data.get(i);
                                if (!"USD".equals(item.getCurrency().getCurrency_name_en())) {
                                    item.setPrice(BigDecimalUtils.div(item.getPrice(), usdRate.getPrice(),
                                            5));
                                    item.setBid(BigDecimalUtils.div(item.getBid(), usdRate.getBid(),
                                            5));
                                    item.setAsk(BigDecimalUtils.div(item.getAsk(), usdRate.getAsk(),
                                            5));
                                }
                            }
                            // USD relative to itself is 1. This is done after the loop so that the
                            // divisors above read usdRate, not this object.
                            if (targetRate != null) {
                                targetRate.setAsk("1");
                                targetRate.setBid("1");
                                targetRate.setPrice("1");
                            }
                            // The visible list is replaced only when a USD entry was found.
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                        if (isShowDialog) {
                            showRateDialog();
                        }
                    }
                });
    }

    /**
     * Set when the exchange row is tapped before rates exist. showRateDialog clears it, so the
     * dialog opens only once per tap.
     */
    private boolean isShowDialog;
    /**
     * Display currency chosen by requestCurrentRate or by the dialog; it takes precedence over
     * usdRate in setTotalAmount.
     */
    RateBean rateBean;
    RateDialog rateDialog;

    private void showRateDialog() {
        isShowDialog = false;
        // The dialog lists the raw cloned rates. The lambda parameter shadows the field and is the
        // user's pick.
        rateDialog = new RateDialog(mActivity, rateList, rateBean -> {
                    HttpOceanRepository.getSanShengPayRepository()
                            .saveCurrentRate(rateBean.getSymbol())
                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(BalanceCashFragment.this, this) {
                                @Override
                                protected void onSuccess(BaseResponse data) {
                                    // Local state changes only after the server accepts the
                                    // symbol, so a failed save leaves the previous currency shown.
                                    SPUtils.getInstance().saveObject("wallet_rate", rateBean);
                                    BalanceCashFragment.this.rateBean = rateBean;
                                    setTotalAmount();
                                    rateDialog.dismissDialog();
                                }
                            });
                }
        );
        rateDialog.showDialog();
    }

    private void getUserInfo() {
        HttpOceanRepository.getUserRepository()
                .getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        userInfoBean = data;
                        setTotalAmount();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so values are fetched again after returning from the
        // recharge or withdraw screens.
        getUserInfo();
        requestRate();
    }

    /**
     * The balance is divided by the chosen rate's price to 2 decimals; for example, 720 over a
     * price of 7.2 shows 100.00. With no chosen rate, the USD rate and its symbol are used, and
     * with neither the view is left unchanged.
     */
    final void setTotalAmount() {
        if (userInfoBean == null) return;
        if (rateBean == null) {
            if (usdRate != null) {
                mBinding.tvCurrent.setText(usdRate.getSymbol());
                mBinding.setSymbol(usdRate.getCurrency().getMark());
                mBinding.setBalance(BigDecimalUtils.div(userInfoBean.getFormatBalance(), usdRate.getPrice(), 2));
            }
        } else {
            mBinding.tvCurrent.setText(rateBean.getCurrency().getCurrency_name_en());
            mBinding.setSymbol(rateBean.getCurrency().getMark());
            mBinding.setBalance(BigDecimalUtils.div(userInfoBean.getFormatBalance(), rateBean.getPrice(), 2));
        }
    }

}

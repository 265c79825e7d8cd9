/*
 * Shows the trading account: the MT4 balance, floating and previous-day profit and loss, required
 * margin and a rate list. On resume it loads the balance and loads the open positions into the
 * static tradeList, passes that list to BalanceActivity, then fetches quote-currency-to-USD rates
 * and attaches one to each non-USD position. onMessage takes JSON quote messages, writes live ask,
 * bid and previous close into those positions, and triggers calculate, throttled to once per
 * second for single ticks. calculate needs a USD rate on every non-USD position and skips the
 * whole update otherwise. tradeList must be loaded before any message arrives.
 */
package com.dradetix.android.ui2.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.FragmentBalanceTradeBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui2.activity.BalanceActivity;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.ui2.bean.LastTickBean;
import com.dradetix.android.ui2.bean.RateBean;
import com.dradetix.android.ui2.bean.RateBeanGo;
import com.dradetix.android.ui2.bean.TradeCurrentBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.LogUtils;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易账户
 *
 */
public class BalanceTradeFragment extends BaseFragment {

    private FragmentBalanceTradeBinding mBinding;
    private CommonAdapter<RateBean> adapter;
    /**
     * Balance rounded to 2 decimals; it is also part of the base for the profit percentage in
     * calculate.
     */
    private String mt4Balance;
    @Override
    protected void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        mBinding.cbFundTransfer.setOnClickListener(v -> WebActivity.start(18000));
        mBinding.cbRecord.setOnClickListener(v -> RecordActivity.start(mActivity, 1));
        // Uses the same row layout as the cash screen, with the ask as the buy price and the bid
        // as the sell price, shown as received.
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
        return R.layout.fragment_balance_trade;
    }

    @Override
    protected void initData() {
        // Placeholders so the bound fields show 0 until real values are computed.
        mBinding.setYesterdayProfitLoss("0");
        mBinding.setCurrentProfitLoss("0");
        mBinding.setMt4Balance("0");
        mBinding.setTodayProfitLoss("0");
        mBinding.setProfitLossPercentage("0");
        mBinding.setDeposit("0");
        HttpOceanRepository.getSanShengPayRepository()
                .getRateList()
                .subscribe(new BaseHandleProgressSubscriber<List<RateBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<RateBean> data) {
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Time in milliseconds of the last tick-triggered calculate, used for throttling.
     */
    private long time;
    @Override
    public void onResume() {
        super.onResume();
        requestMT4BaLance();
        requestTradeCurrent();
    }

    private void requestMT4BaLance() {
        HttpOceanRepository.getSanShengPayRepository()
                .getMT4Balance()
                .subscribe(new BaseHandleProgressSubscriber<BigDecimal>(this, this) {
                    @Override
                    protected void onSuccess(BigDecimal balance) {
                        if (balance != null) {
                            mt4Balance = BigDecimalUtils.round(balance.toString(), 2);
                            mBinding.setMt4Balance(mt4Balance);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e.toString().contains("错误码") ||
                                e.toString().contains("获取数据异常")) {
                            // Retries after 2 seconds only when the error text contains one of the
                            // two marker strings, and only while the activity is still alive. Each
                            // matching failure schedules another try.
                            mBinding.cbRecord.postDelayed(() -> {
                                if (mActivity != null &&
                                        !mActivity.isFinishing() &&
                                        !mActivity.isDestroyed())
                                    requestMT4BaLance();
                            }, 2000);
                        }
                    }
                });
    }

    /**
     * Static, so it is shared by every instance of this fragment; onDestroy empties it and sets it
     * to null.
     */
    private static List<TradeCurrentBean> tradeList;
    private void requestTradeCurrent() {
        HttpOceanRepository.getSanShengPayRepository()
                .getTradeCurrent()
                .subscribe(new BaseHandleProgressSubscriber<List<TradeCurrentBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<TradeCurrentBean> data) {
                        if (data == null || data.isEmpty()) return;
                        // The same list object goes to the activity and stays here, so later rate
                        // and quote updates on its elements are visible through both.
                        tradeList = data;
                        ((BalanceActivity)mActivity).sendTrade(tradeList);
                        // Prices are fetched only after positions exist, because the symbol list
                        // is built from them.
                        requestTradePrice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e.toString().contains("错误码") ||
                                e.toString().contains("获取数据异常")) {
                            mBinding.cbRecord.postDelayed(() -> {
                                if (mActivity != null &&
                                        !mActivity.isFinishing() &&
                                        !mActivity.isDestroyed())
                                    requestTradeCurrent();
                            }, 2000);
                        }
                    }
                });
    }

    private void requestTradePrice() {
        String symbol = "";
        // Builds a comma-separated list of each quote currency plus "USD". For example, "EURJPY"
        // and "GBPJPY" both give "JPYUSD", which the contains check adds only once. Symbols that
        // already end in USD need no conversion.
        for (TradeCurrentBean bean : tradeList) {
            if (bean.getSymbol().endsWith("USD")) continue;
            String usdSymbol = bean.getSymbol().substring(3) + "USD";
            if (!symbol.contains(usdSymbol))
                symbol += usdSymbol + ",";
        }
        // Drops the trailing comma.
        if (symbol.length() > 3) {
            symbol = symbol.substring(0, symbol.length() - 1);
        }
        HttpOceanRepository.getSanShengPayRepository()
                .getRateGoList(symbol)
                .subscribe(new BaseHandleProgressSubscriber<List<RateBeanGo>>(this, this) {
                    @Override
                    protected void onSuccess(List<RateBeanGo> data) {
                        if (data == null || data.isEmpty()) return;
                        // Each non-USD position gets the first rate whose symbol equals its quote
                        // currency plus "USD". Positions with no match keep whatever rate they
                        // had.
                        for (TradeCurrentBean bean : tradeList) {
                            LogUtils.debugInfo("tradeCurrentBean before" + new Gson().toJson(bean) + new Gson().toJson(bean.getUsdRate()));
                            if (!bean.getSymbol().endsWith("USD")) {
                                String symbol = bean.getSymbol().substring(3) + "USD";
                                for (RateBeanGo goBean : data) {
                                    if (goBean.getSymbol().equals(symbol)) {
                                       bean.setUsdRate(goBean);
                                       break;
                                    }
                                }
                            }
                            LogUtils.debugInfo("tradeCurrentBean after" + new Gson().toJson(bean) + new Gson().toJson(bean.getUsdRate()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e.toString().contains("错误码") ||
                                e.toString().contains("获取数据异常")) {
                            // On a matching failure this retries requestTradeCurrent, which
                            // refetches the positions and then requests prices again.
                            mBinding.cbRecord.postDelayed(() -> {
                                if (mActivity != null &&
                                        !mActivity.isFinishing() &&
                                        !mActivity.isDestroyed())
                                    requestTradeCurrent();
                            }, 2000);
                        }
                    }
                });
    }

    /**
     * A "tick" message carries one live quote. A "subfeedrsp" message with ret "success" carries
     * the latest ticks for the subscribed codes. Other commands are ignored.
     */
    public void onMessage(String msg) {
        JSONObject jsonObject = JSONObject.parseObject(msg);
        String cmd = jsonObject.getString("cmd");
        switch (cmd) {
            case "tick":
                processTick(jsonObject.getJSONObject("quote"));
                break;
            case "subfeedrsp":
                String ret = jsonObject.getString("ret");
                if ("success".equals(ret)) {
                    processLastTick(jsonObject.getJSONArray("lasttick"));
                }
                break;
        }
    }

    private void processTick(JSONObject json) {
        LastTickBean bean = json.toJavaObject(LastTickBean.class);
        if (bean.getCode().equals("526")) {
            LogUtils.debugInfo("processTick quote " + new Gson().toJson(json));
        }
        // Positions are matched by code id; a single tick supplies its a1 and b1 fields as the
        // current ask and bid.
        for (TradeCurrentBean bean1 : tradeList) {
            if (bean1.getCodeId().equals(bean.getCode())) {
                bean1.setCurrentAsk(bean.getA1().toString());
                bean1.setCurrentBid(bean.getB1().toString());
            }
        }
        long curT = System.currentTimeMillis();
        LogUtils.debugInfo("processTick", json.toString() + ":::" + curT + ":::" + time);
        // recalculate at most once per second
        if (curT - time > 1000) {
            // Time is updated only when a calculation runs, so the one-second window is measured
            // from the last run.
            time = curT;
            calculate();
        }
    }

    /**
     * The snapshot also sets the previous close, which calculate needs for yesterday's figure. It
     * recalculates at once, without the throttle.
     */
    private void processLastTick(JSONArray data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                JSONObject json = data.getJSONObject(i);
                final LastTickBean bean = json.toJavaObject(LastTickBean.class);
                for (TradeCurrentBean bean1 : tradeList) {
                    if (bean1.getCodeId().equals(bean.getCode())) {
                        bean1.setCurrentAsk(bean.getAsk().toString());
                        bean1.setCurrentBid(bean.getBid().toString());
                        bean1.setPreClose(bean.getPreclose().toString());
                    }
                }
            }
        }
        calculate();
    }

    private void calculate() {
        String yesterdaySum = "0", todaySum = "0", depositSum = "0";
        // If any non-USD position still lacks a USD rate, the method returns without updating the
        // binding, leaving earlier totals on screen.
        for (TradeCurrentBean bean : tradeList) {
            if (bean.getUsdRate() != null ||
                    bean.getSymbol().endsWith("USD")) {
                LogUtils.debugInfo("calculate BeanList:" + new Gson().toJson(bean));
            } else {
                LogUtils.debugInfo("calculate BeanList:null " + new Gson().toJson(bean));
                return;
            }
            // For example, a contract size of 100000 times a volume of 0.1 gives 10000.
            String contractValue = BigDecimalUtils.mul(bean.getContractSize(), bean.getVolume());
            // Yesterday's P/L is contract value × (previous close − open price), or 0 with no
            // previous close; for example, 10000 × (1.1050 − 1.1000) = 50.
            String yesterdayProfit = BigDecimalUtils.mul(contractValue,
                    TextUtils.isEmpty(bean.getPreClose()) ? "0"
                            : BigDecimalUtils.sub(bean.getPreClose(), bean.getOpenPrice()));
            yesterdayProfit = getUsdRateAmount(bean, yesterdayProfit);
            // tradeType 1 has its sign flipped (50 becomes −50) and, below, is valued at the ask;
            // other types use the bid.
            if (bean.getTradeType() == 1) yesterdayProfit = BigDecimalUtils.sub("0", yesterdayProfit);
            // Commission and interest are added; a commission of −2 turns −50 into −52.
            yesterdayProfit = BigDecimalUtils.add(
                    BigDecimalUtils.add(yesterdayProfit, bean.getCommission()),
                    bean.getInterest());
            yesterdaySum = BigDecimalUtils.add(yesterdaySum, yesterdayProfit);

            String cur = "";
            if (bean.getTradeType() == 1) {
                cur = bean.getCurrentAsk();
            } else {
                cur = bean.getCurrentBid();
            }
            // Current P/L follows the same steps, using the live price in place of the previous
            // close.
            String todayProfit = BigDecimalUtils.mul(contractValue,
                    TextUtils.isEmpty(cur) ? "0" :
                            BigDecimalUtils.sub(cur, bean.getOpenPrice()));
            todayProfit = getUsdRateAmount(bean, todayProfit);
            if (bean.getTradeType() == 1) todayProfit = BigDecimalUtils.sub("0", todayProfit);

            todayProfit = BigDecimalUtils.add(
                    BigDecimalUtils.add(todayProfit, bean.getCommission()),
                    bean.getInterest());
            todaySum = BigDecimalUtils.add(todaySum, todayProfit);
            // 【合约金额×保证金比例/杠杆倍数】÷100×保证金费率
            String deposit = TextUtils.isEmpty(bean.getMarginRate()) ? "0"
                    : BigDecimalUtils.mul(contractValue, bean.getMarginRate());
            deposit = BigDecimalUtils.div(deposit,
                    TextUtils.isEmpty(bean.getLeverage()) ? "1000"
                            : bean.getLeverage(), 2);
            deposit = BigDecimalUtils.mul(deposit,
                    TextUtils.isEmpty(bean.getPercentage()) ? "100"
                            : bean.getPercentage(), 2);
            deposit = BigDecimalUtils.div(deposit, "100", 2);
            depositSum = BigDecimalUtils.add(deposit, depositSum);
            LogUtils.debugInfo("BalanceTradeFragment calculate(for)", "yesterday:" + yesterdayProfit + ",current" + todayProfit + "，GSON：" + new Gson().toJson(bean));
        }
        LogUtils.debugInfo("BalanceTradeFragment calculate()", "yesterday:" + yesterdaySum + ",currentAmount" + todaySum);
        mBinding.setYesterdayProfitLoss(yesterdaySum);
        mBinding.setCurrentProfitLoss(todaySum);
        // Today's P/L is current minus yesterday; for example, 30 − (−52) = 82.
        String todayProfitLoss = BigDecimalUtils.sub(todaySum, yesterdaySum);
        mBinding.setTodayProfitLoss(todayProfitLoss);
        // The percentage is 100 × today's P/L ÷ (current P/L + MT4 balance); for example, 8200 ÷
        // 1030 = 7.96.
        String percentage = BigDecimalUtils.div(
                BigDecimalUtils.mul("100", todayProfitLoss),
                BigDecimalUtils.add(todaySum, mt4Balance), 2);
        mBinding.setProfitLossPercentage(percentage);
        mBinding.setDeposit(depositSum);
    }

    /**
     * Converts an amount in the quote currency to USD by multiplying it by the attached rate's
     * price, to 2 decimals; for example, 1500 × 0.0067 = 10.05. USD-quoted symbols, and positions
     * without a rate, return the amount unchanged.
     */
    private String getUsdRateAmount(TradeCurrentBean bean, String amount) {
        if (!bean.getSymbol().endsWith("USD")) {
            RateBeanGo rateBean = bean.getUsdRate();
            if (rateBean != null) {
                amount = BigDecimalUtils.mul(amount, rateBean.getPrice(), 2);
            }
        }
        return amount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing also empties the list object handed to BalanceActivity.sendTrade, since it is
        // the same instance.
        if (tradeList != null) {
            tradeList.clear();
            tradeList = null;
        }
    }

}

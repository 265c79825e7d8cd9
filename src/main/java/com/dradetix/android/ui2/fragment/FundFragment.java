/*
 * Shows a points balance, its money value, a line chart and a set of statistics, loaded by three
 * requests that are combined into one result. Swipe-to-refresh calls initData again, and initData
 * first disposes any request still in flight, so only the latest response updates the views. The
 * three results travel through a map keyed data1 to data3 and are cast back to their types in
 * onSuccess. Two click targets open a wallet screen and a web page.
 */
package com.dradetix.android.ui2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.widget.view.TitleTextView;
import com.dradetix.android.ui2.activity.IntegralWalletActivity;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.android.utils.ChartUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundFragment extends BaseFragment {
    @BindView(R.id.chart)
    LineChart chartView;
    @BindView(R.id.tv_point_value)
    TextView tvPointValue; //余额
    @BindView(R.id.tv_point_money_value)
    TextView tvPointMoneyValue; //金额
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_jifenjiazhi)
    TextView tvJifenjiazhi;

    /**
     * Handle of the current combined request, stored in onSubscribe so that the next refresh can
     * cancel it.
     */
    Disposable requestDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fund;
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        ChartUtils.initLineChart(chartView);
    }

    @Override
    protected void initData() {
        // Cancels a request that is still running, e.g. when the user pulls to refresh twice in
        // quick succession.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        // zip waits for all three requests and emits once, taking one item from each. If any of
        // them fails, the combined result goes to onError.
        Observable.zip(HttpOceanRepository.getSanShengIntegralRepository().getIntegralInfo(),
                HttpOceanRepository.getSanShengIntegralRepository().getIntegralKLineData(),
                HttpOceanRepository.getSanShengIntegralRepository().getIntegralTongjiInfo(),
                (s, s2, s3) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("data1", s);
                    map.put("data2", s2);
                    map.put("data3", s3);
                    return map;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Map<String, Object>>(FundFragment.this) {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        requestDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Map<String, Object> m) {
                        // The casts depend on the map built above: data1 is the info bean, data2
                        // the chart points as strings, data3 the statistics keyed by name. The
                        // balance is rounded to 6 places, and money is amount times price rounded
                        // to 2, e.g. 10.5 × 0.3 = 3.15.
                        IntegralInfoBean s = (IntegralInfoBean) m.get("data1");
                        List<String> s2 = (List<String>) m.get("data2");
                        Map<String, String> s3 = (Map<String, String>) m.get("data3");
                        //积分总和
                        tvPointValue.setText(BigDecimalUtils.round(s.getAmount().toString(), 6));
                        //金额
                        tvPointMoneyValue.setText(BigDecimalUtils.mul(s.getAmount().toString(),
                                s.getPrice().toString(),
                                2));

                        tvJifenjiazhi.setText("" + s.getPrice().toString());

                        ChartUtils.setupLineChartData(chartView, s2);

                        // Each statistic is looked up by its key; a key missing from the map sets
                        // null text.
                        setTongjiData(R.id.tv_yifaxing, s3.get("issued_num"));
                        setTongjiData(R.id.tv_qukuaigaodu, s3.get("block_num"));
                        setTongjiData(R.id.tv_hashlv, s3.get("hash_rate"));
                        setTongjiData(R.id.tv_nandu, s3.get("difficulty"));
                        setTongjiData(R.id.ttv_xiaohui, s3.get("destroy_num"));
                        setTongjiData(R.id.ttv_daili, s3.get("agent_num"));
                        setTongjiData(R.id.ttv_shengtai, s3.get("ecology_num"));
                        setTongjiData(R.id.ttv_xiaofeizhe, s3.get("consumption_num"));
                        setTongjiData(R.id.ttv_tuijian, s3.get("recommend_num"));
                        setTongjiData(R.id.ttv_jiedian, s3.get("node_num"));
                        setTongjiData(R.id.ttv_jishu, s3.get("technology_num"));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh spinner on completion. onError does the same because a
                        // failed stream ends without onComplete.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Looks the view up by id in the content view. A TextView gets setText and a TitleTextView
     * gets setValueText; a missing view or any other type is skipped.
     */
    void setTongjiData(int viewId, String s) {
        View view = getContentView().findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(s);
        } else if (view instanceof TitleTextView) {
            ((TitleTextView) view).setValueText(s);
        }
    }

    @OnClick({R.id.tv_point_detail, R.id.tv_browser})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_point_detail:
                DradetixUtils.startActivity(IntegralWalletActivity.class);
                break;
            case R.id.tv_browser:
                WebActivity.start(17000);
                break;
        }
    }
}

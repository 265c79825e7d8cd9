/*
 * Lists past performance periods page by page under a titled bar, each row showing achieved and
 * required performance, the period dates and a status badge colored by whether the standard was
 * met. Loading goes through the ListDelegate2 request below; initData does nothing.
 */
package com.dradetix.android.ui2.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.PerformanceHistoryBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 绩效考评（历史业绩）
 *
 */
public class PerformanceHistoryActivity extends ListActivity<PerformanceHistoryBean> {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected ListDelegate<PerformanceHistoryBean> getListDelegate() {
        return new ListDelegate2<PerformanceHistoryBean>() {
            @Override
            protected Observable<List<PerformanceHistoryBean>> getRequestObservable(boolean isAppend) {
                // Same paging as the appraisal list: the delegate's page and page size, sent as
                // strings, with isAppend ignored.
                return HttpOceanRepository.getSanShengIntegralRepository()
                        .getPerformanceHistoryList(String.valueOf(getPage()), String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<PerformanceHistoryBean>(
                        PerformanceHistoryActivity.this, R.layout.item_performance_history, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, PerformanceHistoryBean bean, int position) {
                        // Amounts get a "¥" prefix; a performance of 1200 shows as "¥1200".
                        holder.setText(R.id.tv_performance, "¥" + bean.getPerformance().toString());
                        holder.setText(R.id.tv_need_performance, "¥" + bean.getNeed_performance().toString());
                        holder.setText(R.id.tv_start_time, bean.getStart_date());
                        holder.setText(R.id.tv_end_time, bean.getEnd_date());
                        // 1为达标，其余为未达标
                        if (bean.getIs_standard() == 1) {
                            holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_360dp_bg_gray);
                            holder.setTextColorRes(R.id.tv_status, R.color.text_color_normal);
                        } else {
                            holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_360dp_bg_orange);
                            holder.setTextColorRes(R.id.tv_status, R.color.color_FF7101);
                        }
                    }
                };
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "收益记录";
    }

    private String getNodeId() {
        // getStringExtra returns null when the intent has no "nodeId" extra.
        return getIntent().getStringExtra("nodeId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_income;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isStatusBarLightMode() {
        // False keeps light status-bar text over the title bar.
        return false;
    }

}

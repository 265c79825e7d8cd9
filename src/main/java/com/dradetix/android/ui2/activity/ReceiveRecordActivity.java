/*
 * Shows payment receive records grouped by date. ListDelegate2 loads a list of AggregationBean
 * groups from getReceiveRecord without any page arguments. Each outer row shows the group's date
 * and a summary line, then fills its own nested RecyclerView with that group's items through
 * setRecyclerViewData. Apart from that, only the layout and title bar settings are customized.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.AggregationBean;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ReceiveRecordActivity extends ListBindingActivity<AggregationBean, ViewDataBinding> {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<AggregationBean> getListDelegate() {
        return new ListDelegate2<AggregationBean>(){
            @Override
            protected Observable<List<AggregationBean>> getRequestObservable(boolean isRefresh) {
                // No page or page size is passed, so every request, whether refresh or load-more,
                // asks for the same data.
                return HttpOceanRepository.getSanShengPayRepository().getReceiveRecord();
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<AggregationBean>(ReceiveRecordActivity.this,
                        R.layout.item_wallet_record_list, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, AggregationBean aggregationBean, int position) {
                        TextView mDate = holder.getView(R.id.tv_date);
                        TextView mTotalTips = holder.getView(R.id.tv_total_tips);

                        // Formats str_wallet_record_tips with the group's total and total amount.
                        // Both go through toString, so neither may be null.
                        mTotalTips.setText(getString(R.string.str_wallet_record_tips,
                                aggregationBean.getTotal().toString(), aggregationBean.getTotalAmount().toString()));
                        mDate.setText(aggregationBean.getDate());
                        // Runs on every bind, so a recycled row gets a new inner adapter for its
                        // new group instead of keeping the old group's items.
                        setRecyclerViewData(aggregationBean, holder.getView(R.id.rv_content));
                    }
                };

            }
        };
    }

    private void setRecyclerViewData(AggregationBean aggregationBean, RecyclerView recyclerView) {
        // The inner adapter shows the group's getList() directly, one item_wallet_record_item row
        // per entry.
        recyclerView.setAdapter(new CommonAdapter<AggregationBean.AggregationItemBean>(ReceiveRecordActivity.this,
                R.layout.item_wallet_record_item, aggregationBean.getList()) {
            @Override
            protected void convert(ViewHolder holder, AggregationBean.AggregationItemBean aggregationItemBean, int position) {
                TextView mName = holder.getView(R.id.tv_name);
                TextView mTime = holder.getView(R.id.tv_time);
                TextView mNumber = holder.getView(R.id.tv_amount);

                mTime.setText(aggregationItemBean.getAdd_time());
                // Adds the buyer account and a space only when the account is non-empty. For
                // example, account "abc" with content "pay" gives "abc pay", and an empty account
                // gives just "pay".
                mName.setText((TextUtils.isEmpty(aggregationItemBean.getBuyer_account())?"":
                        (aggregationItemBean.getBuyer_account()+" "))+ aggregationItemBean.getContent());
                mNumber.setText(aggregationItemBean.getAmount());

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_reciver_record;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "收款记录";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }
}

/*
 * Lists the user's income records page by page through ListActivity. The delegate's requestNetData
 * asks the user repository for the current page and page size. It reports the result or the error
 * back with the same refresh flag it was called with. The adapter renders the activity's
 * mListData, one row per record showing the amount and the time.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.TodayIncomeBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TodayIncomeRecordActivity extends ListActivity<TodayIncomeBean> {


    @Override
    public String setCenterTitle() {
        return "收益记录";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        // Status bar light mode is turned off for this screen, unlike the register screen.
        return false;
    }

    @Override
    protected ListDelegate<TodayIncomeBean> getListDelegate() {
        return new ListDelegate<TodayIncomeBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // isRefresh plays no part in choosing the page here; getPage and getPageSize
                // supply the values, and the flag is only forwarded.
                HttpOceanRepository.getUserRepository().getTodayIncomeRecordList(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<TodayIncomeBean>>(TodayIncomeRecordActivity.this) {
                            @Override
                            protected void onSuccess(List<TodayIncomeBean> data) {
                                onNetResponseSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base error handling runs first, and then the failure is
                                // passed on with the same isRefresh flag.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter reads mListData, so its rows show whatever records that list holds
                // when the adapter binds.
                return new CommonAdapter<TodayIncomeBean>(TodayIncomeRecordActivity.this, R.layout.item_today_income_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, TodayIncomeBean todayIncomeBean, int i) {
                        // The income value is joined to a fixed unit suffix by string
                        // concatenation, so an income of 12.5 shows as 12.5 followed directly by
                        // the suffix.
                        holder.setText(R.id.tv_number, todayIncomeBean.getIncome() + "金贝");
                        holder.setText(R.id.tv_time, todayIncomeBean.getAdd_time());
                    }
                };
            }
        };
    }
}

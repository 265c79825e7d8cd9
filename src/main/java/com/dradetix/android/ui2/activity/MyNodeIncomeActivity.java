/*
 * Lists the income records of one node, paged by the base ListActivity through ListDelegate2. The
 * node id comes from the "nodeId" intent extra, and each request sends it together with the
 * current page and page size. Every row shows the operation name, the amount and the creation time
 * of its item in mListData.
 */
package com.dradetix.android.ui2.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.NodeIncomeItemBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class MyNodeIncomeActivity extends ListActivity<NodeIncomeItemBean> {

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<NodeIncomeItemBean> getListDelegate() {
        return new ListDelegate2<NodeIncomeItemBean>() {
            @Override
            protected Observable<List<NodeIncomeItemBean>> getRequestObservable(boolean isFirstRequest) {
                // Page and page size are turned into strings; page 2 with a size of 20, for
                // example, is sent as "2" and "20".
                return HttpOceanRepository.getSanShengIntegralRepository()
                        .getNodeIncomeList(getNodeId(), String.valueOf(getPage()), String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<NodeIncomeItemBean>(MyNodeIncomeActivity.this,
                        R.layout.item_my_node_income, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, NodeIncomeItemBean bean, int position) {
                        holder.setText(R.id.tv_title, bean.getOperate_name());
                        holder.setText(R.id.tv_amount, bean.getOperate_amount().toString());
                        holder.setText(R.id.tv_time, bean.getCreate_time());
                    }
                };
            }
        };
    }

    private String getNodeId() {
        // Returns null when the activity was started without this extra, and that value goes into
        // the request unchanged.
        return getIntent().getStringExtra("nodeId");
    }

    @Override
    public String setCenterTitle() {
        return "收益记录";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_income;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }
}

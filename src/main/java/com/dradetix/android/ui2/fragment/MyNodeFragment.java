/*
 * Shows a paged list of the user's nodes for a given type filter and links each row to that node's
 * income screen. newInstance stores the filter under the "types" key, and getStatus reads it back.
 * The list delegate sends the filter, the current page and the page size to getNodeList. The
 * adapter binds amounts, computing power, node count and release times. It then uses the node's
 * status to pick the status label and decide whether the income button is shown.
 */
package com.dradetix.android.ui2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.activity.MyNodeIncomeActivity;
import com.dradetix.android.ui2.bean.MyNodeBean;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class MyNodeFragment extends ListFragment<MyNodeBean> {
    public static MyNodeFragment newInstance(String types) {
        MyNodeFragment blockListFragment = new MyNodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("types", types);
        blockListFragment.setArguments(bundle);
        return blockListFragment;
    }

    /**
     * Reads the "types" argument written by newInstance and relies on the fragment having been
     * created there.
     */
    private String getStatus(){
        return getArguments().getString("types");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected ListDelegate<MyNodeBean> getListDelegate() {
        return new ListDelegate2<MyNodeBean>() {
            @Override
            protected Observable<List<MyNodeBean>> getRequestObservable(boolean isPullToRefresh) {
                return HttpOceanRepository.getSanShengIntegralRepository().getNodeList(getStatus(),String.valueOf(getPage()),String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<MyNodeBean>(MyNodeFragment.this.getContext(), R.layout.item_my_node, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, MyNodeBean info, int i) {
                        // Amount, power and node quantity are objects, so each row shows whatever
                        // their toString returns.
                        holder.setText(R.id.tv_total,info.getAmount().toString());
                        holder.setText(R.id.tv_my_computing_power,info.getCalculating_power().toString());
                        holder.setText(R.id.tv_node_count,info.getNode_quantity().toString());
                        holder.setText(R.id.tv_start_time,info.getRelease_start_time());
                        holder.setText(R.id.tv_end_time,info.getRelease_end_time());

                        // The button is hidden only for status 1; statuses 0 and 2 and any other
                        // value show it.
                        holder.setVisible(R.id.tv_exchange_balance,info.getStatus().intValue()!=1);
                        // Status 2 gets the orange label, 0 the blue one, and every other value,
                        // including 1, gets the green one; for example, status 1 shows the green
                        // label with no button.
                        if (info.getStatus().intValue()==2){
                            holder.setText(R.id.tv_status,"挖矿中");
                            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_corner_360dp_bg_orange);
                            holder.setTextColorRes(R.id.tv_status,R.color.color_FF7101);
                        }else if(info.getStatus().intValue()==0){
                            holder.setText(R.id.tv_status,"已结束");
                            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_corner_360dp_bg_blue);
                            holder.setTextColorRes(R.id.tv_status,R.color.color_3D83FF);
                        }else{
                            holder.setText(R.id.tv_status,"封装中");
                            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_corner_360dp_bg_green);
                            holder.setTextColorRes(R.id.tv_status,R.color.color_48AA4F);
                        }
                        // Opens MyNodeIncomeActivity with this row's node id under the "nodeId"
                        // extra; the lambda captures info, so each row opens its own node.
                        holder.setOnClickListener(R.id.tv_exchange_balance, view -> {
                            Intent intent=new Intent(MyNodeFragment.this.mActivity,MyNodeIncomeActivity.class);
                            intent.putExtra("nodeId",info.getNode_id());
                            MyNodeFragment.this.startActivity(intent);
                        });

                    }

                };
            }

        };
    }
}

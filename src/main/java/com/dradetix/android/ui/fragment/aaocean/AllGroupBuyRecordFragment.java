/*
 * Paged ledger of the group-buy frozen pool. ListFragment loads pages through a ListDelegate2 that
 * queries all currencies. Each entry is bound into item_gold_bean_record as its description, time
 * and a signed amount with a currency unit.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.groupby.GroupBuyFrozenRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 拼团池记录：冻结额包（自动拼团资金池）所有币种的账变记录
 */
public class AllGroupBuyRecordFragment extends ListFragment<GroupBuyFrozenRecordItemBean> {

    public static AllGroupBuyRecordFragment newInstance() {
        AllGroupBuyRecordFragment fragment = new AllGroupBuyRecordFragment();
        // Attaches an empty argument bundle so getArguments is never null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected ListDelegate<GroupBuyFrozenRecordItemBean> getListDelegate() {
        // Each page request passes the delegate's current page and page size.
        return new ListDelegate2<GroupBuyFrozenRecordItemBean>() {
            @Override
            protected Observable<List<GroupBuyFrozenRecordItemBean>> getRequestObservable(boolean pullToRefresh) {
                // 币种为空表示全部
                return HttpOceanRepository.getShopRepository().getGroupBuyFrozenRecordList("", getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter works directly on mListData, which the delegate fills.
                return new CommonAdapter<GroupBuyFrozenRecordItemBean>(mContext, R.layout.item_gold_bean_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, GroupBuyFrozenRecordItemBean bean, int position) {
                        // The server-provided description and creation time are shown as-is.
                        holder.setText(R.id.tv_title, bean.getContent());
                        holder.setText(R.id.tv_time, bean.getCreate_time());
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        // 币种 1 为金贝，其余为银贝
                        String unit = "1".equals(bean.getCurrency_type()) ? "金贝" : "银贝";
                        // 账变类型 1 为增加
                        boolean increase = "1".equals(bean.getNumber_type());
                        // Worked example: number_type "1", number "50", currency_type "2" gives
                        // "+50银贝". Any number_type other than "1" is shown with a minus sign.
                        tvNumber.setText((increase ? "+" : "-") + bean.getNumber() + unit);
                        // Both branches set the selected state so recycled rows do not carry over
                        // the previous row's state.
                        tvNumber.setSelected(increase);
                    }
                };
            }
        };
    }
}

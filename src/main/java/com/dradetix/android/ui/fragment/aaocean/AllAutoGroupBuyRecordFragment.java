/*
 * Paged list of automatic group-buy records. ListFragment drives loading through a ListDelegate2
 * that requests pages from the shop repository and binds each record into item_group_buy_record.
 * Each row shows name, price in gold beans, application time, cover image and a won or not-won
 * status.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.groupby.GroupBuyRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 自动拼团记录：全部（is_win 0）自动参与的拼团，显示是否拼中
 */
public class AllAutoGroupBuyRecordFragment extends ListFragment<GroupBuyRecordItemBean> {

    public static AllAutoGroupBuyRecordFragment newInstance() {
        AllAutoGroupBuyRecordFragment fragment = new AllAutoGroupBuyRecordFragment();
        // An empty Bundle is attached so code reading getArguments gets a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected ListDelegate<GroupBuyRecordItemBean> getListDelegate() {
        return new ListDelegate2<GroupBuyRecordItemBean>() {
            @Override
            protected Observable<List<GroupBuyRecordItemBean>> getRequestObservable(boolean pullToRefresh) {
                // The "0" filter selects all records. getPage and getPageSize come from the
                // delegate, so pull-to-refresh and load-more request successive pages.
                return HttpOceanRepository.getShopRepository().getAutoGroupBuyRecordList("0", getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter wraps the fragment's shared mListData, so rows change whenever the
                // delegate updates that list.
                return new CommonAdapter<GroupBuyRecordItemBean>(mContext, R.layout.item_group_buy_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, GroupBuyRecordItemBean bean, int position) {
                        ImageView ivCover = holder.getView(R.id.iv_cover);
                        TextView tvStatus = holder.getView(R.id.tv_status);
                        holder.setText(R.id.tv_name, bean.getGoods_name());
                        // Price is concatenated with the unit, so "100" shows as "100金贝".
                        holder.setText(R.id.tv_price, bean.getPrice() + "金贝");
                        holder.setText(R.id.tv_time, "申请时间：" + bean.getAdd_time());
                        ImageLoader.loadImage(ivCover, bean.getPicture());
                        // Only the exact string "1" counts as won. "0", any other value or null
                        // all show "未拼中".
                        boolean success = "1".equals(bean.getIs_win());
                        tvStatus.setText(success ? "已拼中" : "未拼中");
                        // Selected state is set for both outcomes because recycled holders would
                        // otherwise keep the previous row's state.
                        tvStatus.setSelected(success);
                    }
                };
            }
        };
    }
}

/*
 * Shows a paged list of gift purchase records, each with an image, a count, a time and an amount
 * shown as a deduction, and opens a detail screen when a row is tapped. The base ListFragment
 * drives loading through the delegate returned by getListDelegate. The delegate fetches one page
 * from the gift repository and hands the result or error back to the base class's response
 * handlers. Its adapter renders rows from mListData, the list it shares with the base class.
 * Callers can force a reload from the network through refresh.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.gift.GiftBuyRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineGiftBuyRecordFragment extends ListFragment<GiftBuyRecordItemBean> {

    /**
     * An empty Bundle is still attached, so getArguments is non-null for instances made here.
     */
    public static MineGiftBuyRecordFragment newInstance() {
        MineGiftBuyRecordFragment fragment = new MineGiftBuyRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Delegates to the list delegate's network reload, so callers need not know how paging state
     * is kept.
     */
    public void refresh() {
        mListDelegate.getNewDataFromNet();
    }

    @Override
    protected ListDelegate<GiftBuyRecordItemBean> getListDelegate() {
        return new ListDelegate<GiftBuyRecordItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Each call asks for exactly one page, sized by getPage and getPageSize, and
                // isRefresh is passed unchanged to both outcome handlers so the base class can
                // treat the answer as a refresh or as a further page.
                HttpOceanRepository.getGiftRepository()
                        .getGiftBuyRecordList(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<GiftBuyRecordItemBean>>(MineGiftBuyRecordFragment.this) {
                            @Override
                            protected void onSuccess(List<GiftBuyRecordItemBean> typeItemBeans) {
                                onNetResponseSuccess(typeItemBeans, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The superclass handler runs first so the subscriber's default
                                // error handling still happens before the list is told the load
                                // failed.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter wraps mListData directly, so rows reflect whatever the base class
                // has stored there.
                CommonAdapter adapter = new CommonAdapter<GiftBuyRecordItemBean>(getActivity(), R.layout.item_gift_buy_record, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, GiftBuyRecordItemBean itemBean, int position) {
                        ImageView ivImg = holder.getView(R.id.iv_img);
                        ImageView ivGiftImg = holder.getView(R.id.iv_gift_img);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvPrice = holder.getView(R.id.tv_price);
                        // Every row gets the same fixed icon, whatever the record holds.
                        ivImg.setBackgroundResource(R.mipmap.ic_gift_receive);
                        ImageLoader.loadImage(ivGiftImg, itemBean.getPic());
                        // The count gets an "x" prefix and the amount a "-" prefix, so number 3
                        // and amount 12.5 show as "x3" and "-12.5".
                        tvNumber.setText("x" + itemBean.getNumber());
                        tvTime.setText(itemBean.getCreate_time());
                        tvPrice.setText("-" + itemBean.getAmount());
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The tapped position indexes the adapter's own data list, and the fixed
                        // key tells the detail screen which kind of record the id belongs to.
                        GiftBuyRecordItemBean itemBean = (GiftBuyRecordItemBean) adapter.getDatas().get(position);
                        AccountBookDetailActivity.start(getActivity(), "GIFT_ORDER_RECORD_DETAIL", itemBean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}

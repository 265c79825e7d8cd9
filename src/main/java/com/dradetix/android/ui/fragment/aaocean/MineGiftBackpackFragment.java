/*
 * Shows one page-loaded list of gift records, in one of two modes chosen by the int under the
 * "type" argument: TYPE_SEND (2), or anything else, which is displayed the way TYPE_REC (3) is.
 * The ListFragment base drives loading through the ListDelegate built here. requestNetData asks
 * the gift repository for the page in this mode, and the adapter renders each record with a layout
 * and wording picked by the same mode. Tapping a row opens the account-book detail screen for that
 * record's id.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.gift.GiftRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 发放记录/获得记录
 */
public class MineGiftBackpackFragment extends ListFragment<GiftRecordItemBean> {

    /**
     * These values are passed unchanged to getGiftRecordList as the record type, and they also
     * select the row layout and text.
     */
    public static final int TYPE_SEND = 2;
    public static final int TYPE_REC = 3;

    /**
     * Requires arguments, which newInstance always sets. If arguments are present but lack "type",
     * this falls back to TYPE_SEND.
     */
    private int getType() {
        return getArguments().getInt("type", TYPE_SEND);
    }

    /**
     * Use this factory rather than the constructor, so that getType() finds a Bundle with "type".
     */
    public static MineGiftBackpackFragment newInstance(int type) {
        MineGiftBackpackFragment fragment = new MineGiftBackpackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-requests the list from the network through the delegate created in getListDelegate.
     */
    public void refresh() {
        mListDelegate.getNewDataFromNet();
    }

    @Override
    protected ListDelegate<GiftRecordItemBean> getListDelegate() {
        return new ListDelegate<GiftRecordItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // The mode, together with the delegate's current page and page size, goes to the
                // server. Both callbacks pass isRefresh along so the base class can tell a refresh
                // from a next-page load.
                HttpOceanRepository.getGiftRepository()
                        .getGiftRecordList(MineGiftBackpackFragment.this.getType(), getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<GiftRecordItemBean>>(MineGiftBackpackFragment.this) {
                            @Override
                            protected void onSuccess(List<GiftRecordItemBean> list) {
                                onNetResponseSuccess(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The superclass runs its own error handling first, and then the
                                // list delegate is told that the request failed.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // TYPE_SEND uses item_gift_backpack_record. Any other type value, including
                // TYPE_REC, uses the _rec layout.
                CommonAdapter adapter = new CommonAdapter<GiftRecordItemBean>(MineGiftBackpackFragment.this.getActivity(),
                        MineGiftBackpackFragment.this.getType() == TYPE_SEND ? R.layout.item_gift_backpack_record : R.layout.item_gift_backpack_record_rec,
                        mListData) {
                    @Override
                    protected void convert(ViewHolder holder, GiftRecordItemBean item, int position) {
                        ImageView ivImg = holder.getView(R.id.iv_img);
                        ImageView ivGiftImg = holder.getView(R.id.iv_gift_img);
                        ImageView ivUserHeader = holder.getView(R.id.iv_user_header);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvUserName = holder.getView(R.id.tv_user_name);
                        TextView tvTitle = holder.getView(R.id.tv_title);

                        // The avatar, name, picture, count and time come from the same fields in
                        // both modes. Only the two texts below differ.
                        ImageLoader.loadCircleImage(ivUserHeader, item.getTo_user_avatar());
                        ImageLoader.loadImage(ivGiftImg, item.getPic());
                        // For example, a number of 5 is shown as "x5".
                        tvNumber.setText("x" + item.getNumber());
                        tvTime.setText(item.getCreate_time());

                        // Sent mode puts the prefix "给" before the recipient name. Received mode
                        // shows the name with no prefix.
                        if (MineGiftBackpackFragment.this.getType() == TYPE_SEND) {//发放
                            tvTitle.setText("赠送");
                            tvUserName.setText("给" + item.getTo_user_name());
                        } else {//获得
                            tvTitle.setText("赠送您");
                            tvUserName.setText(item.getTo_user_name());
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The record is read from the adapter's own data list at the clicked
                        // position.
                        GiftRecordItemBean bean = (GiftRecordItemBean) adapter.getDatas().get(position);
                        // The detail screen receives a fixed key and the record's id, so the bean
                        // must have an id.
                        AccountBookDetailActivity.start(MineGiftBackpackFragment.this.getActivity(), "GIFT_LOG_RECORD_DETAIL", bean.getId());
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

/*
 * Lists big-card items with their name, image and two package counts, and refetches the whole list
 * each time the screen resumes. Each row's record button opens the record screen for that card's
 * goods id. The title's right button opens the same screen with an empty id. The confirm button
 * opens the red pool screen.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.BigCardItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BigCardActivity extends ListActivity<BigCardItemBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_card_activity;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "游艇券";
    }

    @Override
    public String setRightText() {
        return "记录";
    }

    @Override
    public void setRightClick() {
        // The empty goods id is passed on to the record request, and it makes every record row
        // show its shop name.
        BigCardRecordActivity.start(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading in onResume also covers the first display. It brings the counts up to date
        // after the user returns from the record or red pool screens.
        mListDelegate.getNewDataFromNet();
    }

    @Override
    protected ListDelegate<BigCardItemBean> getListDelegate() {
        return new ListDelegate<BigCardItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // The list request takes no page arguments, so isRefresh is only forwarded to the
                // response handlers.
                HttpOceanRepository.getShopRepository()
                        .getBigCardList()
                        .subscribe(new BaseHandleSubscriber<List<BigCardItemBean>>(BigCardActivity.this) {
                            @Override
                            protected void onSuccess(List<BigCardItemBean> response) {
                                onNetResponseSuccess(response, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base error handling runs first. The delegate then receives
                                // the error together with the same isRefresh flag.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });

            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter reads mListData directly, so the rows reflect whatever the delegate
                // has put into that list.
                return new CommonAdapter<BigCardItemBean>(BigCardActivity.this,
                        R.layout.item_big_card, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, BigCardItemBean bigCardItemBean, int position) {
                        holder.setText(R.id.tv_name, bigCardItemBean.getGoods_name());
                        // The remaining-count text comes from a format string filled with the
                        // total package count. tv_number_can_to shows the plain package count.
                        holder.setText(R.id.tv_number, getString(R.string.text_remain_number, bigCardItemBean.getTotalPackages() + ""));
                        holder.setText(R.id.tv_number_can_to, bigCardItemBean.getPackages() + "");
                        ImageLoader.loadImage(holder.<ImageView>getView(R.id.iv_img), bigCardItemBean.getPictureUrl());

                        holder.getView(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BigCardRecordActivity.start(BigCardActivity.this, bigCardItemBean.getGoods_id() + "");
                            }
                        });
                    }
                };
            }
        };
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        DradetixUtils.startActivity(RedPoolActivity.class);
    }
}

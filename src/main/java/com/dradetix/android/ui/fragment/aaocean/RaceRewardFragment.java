/*
 * Shows a paged ranking list with a summary header above the rows. On a refresh, requestNetData
 * starts two independent requests: one for the header data and one for the first page of rows.
 * Load-more requests fetch only rows. The header view is created and attached in initView, and
 * getHeaderData writes into it, so initView must run before the first refresh. Each row's rank
 * chooses what it shows: a medal image for ranks 1 to 3, the number for any other nonzero rank,
 * and nothing for 0.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.RaceRewardBean;
import com.dradetix.android.entity.groupby.RaceRewardHeaderBean;
import com.dradetix.android.entity.groupby.RaceRewardItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.widget.RaceRewardHeaderView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * @Description: 排行榜
 */
public class RaceRewardFragment extends ListFragment<RaceRewardItemBean> {

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static RaceRewardFragment newInstance(){
        RaceRewardFragment fragment = new RaceRewardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Header shown above the rows; it is null until initView creates it, and getHeaderData fills
     * it.
     */
    private RaceRewardHeaderView rankHeaderView;

    @Override
    protected ListDelegate<RaceRewardItemBean> getListDelegate() {
        // The list base class calls this delegate for network loads, row binding and the load-more
        // setting.
        return new ListDelegate<RaceRewardItemBean>(){

            @Override
            public void requestNetData(boolean isRefresh) {
                // The header is reloaded only on refresh, so paging with load-more leaves it as it
                // is.
                if (isRefresh) {
                    //获取头部数据
                    getHeaderData();
                }
                // getPage and getPageSize choose the slice to request, and isRefresh is passed
                // unchanged to the base success and error callbacks.
                HttpOceanRepository.getShopRepository().getRaceReward(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<RaceRewardBean>(RaceRewardFragment.this) {
                            @Override
                            protected void onSuccess(RaceRewardBean listResponse) {
                                onNetResponseSuccess(listResponse.getList(), isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The subscriber's own error handling runs first, then the failure
                                // is reported to the list with the same refresh flag.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Rows are bound from mListData, the list held by the base class.
                return new CommonAdapter<RaceRewardItemBean>(getActivity(), R.layout.item_rank, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, RaceRewardItemBean raceRewardItemBean, int position) {
                        FrameLayout rlRoot = holder.getView(R.id.rl_container);
                        View viewLine = holder.getView(R.id.view_line);
                        TextView tvLevel = holder.getView(R.id.tv_level);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvReward = holder.getView(R.id.tv_reward);
                        ImageView ivLevel = holder.getView(R.id.iv_level);
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

                        ImageLoader.loadCircleImage(ivAvatar, raceRewardItemBean.getAvatar());
                        tvName.setText(raceRewardItemBean.getName());
                        tvReward.setText(raceRewardItemBean.getTotal_num());
                        // Rows are recycled, so both branches set the background and the divider
                        // explicitly. The row whose position equals mListData.size() gets the
                        // rounded-bottom white shape with no divider; every other row gets plain
                        // white with the divider shown.
                        if (position == mListData.size()) {
                            rlRoot.setBackgroundResource(R.drawable.shape_round_13dp_white_bottom);
                            viewLine.setVisibility(View.GONE);
                        } else {
                            rlRoot.setBackgroundResource(R.drawable.shape_white);
                            viewLine.setVisibility(View.VISIBLE);
                        }
                        //rank 1——第一名， 2——第二名，3——第三名，其他名次显示数字，0不显示
                        //默认都隐藏
                        int rank = raceRewardItemBean.getRank();
                        // Both level views are hidden first, so rank 0, which only breaks, shows
                        // neither, whatever the recycled row displayed before.
                        ivLevel.setVisibility(View.GONE);
                        tvLevel.setVisibility(View.GONE);
                        switch (rank) {
                            case 0:
                                break;
                            case 1:
                                tvLevel.setVisibility(View.GONE);
                                ivLevel.setVisibility(View.VISIBLE);
                                ivLevel.setImageResource(R.mipmap.ic_rank_one);
                                break;
                            case 2:
                                tvLevel.setVisibility(View.GONE);
                                ivLevel.setVisibility(View.VISIBLE);
                                ivLevel.setImageResource(R.mipmap.ic_rank_two);
                                break;
                            case 3:
                                tvLevel.setVisibility(View.GONE);
                                ivLevel.setVisibility(View.VISIBLE);
                                ivLevel.setImageResource(R.mipmap.ic_rank_three);
                                break;
                            // Any other rank, including a negative one, is shown as text; for
                            // example, rank 7 shows "7".
                            default:
                                tvLevel.setVisibility(View.VISIBLE);
                                ivLevel.setVisibility(View.GONE);
                                tvLevel.setText("" + rank);
                        }
                    }
                };
            }
            // Load-more is always enabled for this list.
            @Override
            public boolean isEnableLoadMore() {
                return true;
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The header fills the width and wraps its content; it is added through the delegate so it
        // sits above the rows.
        rankHeaderView = new RaceRewardHeaderView(mActivity);
        rankHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(rankHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only success is handled here, so a failed header request goes through BaseHandleSubscriber's
     * handling alone and the header keeps its earlier content.
     */
    private void getHeaderData() {
        HttpOceanRepository.getShopRepository().getRaceRewardHeader()
                .subscribe(new BaseHandleSubscriber<RaceRewardHeaderBean>(this) {
                    @Override
                    protected void onSuccess(RaceRewardHeaderBean bean) {
                        rankHeaderView.setupData(bean);
                    }
                });
    }
}

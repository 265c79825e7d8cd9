/*
 * Shows a paged ranking list of one of two kinds, task or team, chosen by the "type" argument. The
 * delegate requests the matching rank endpoint, passes the rows to the list base, and hands the
 * whole response to a header view for the user's own entry. initView creates and adds that header
 * and starts a separate config request whose result fills the header's pool section. Both rank
 * handlers and the config handler write into rankHeaderView, so it must exist before any response
 * arrives; initView creates it before the config request starts.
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
import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.entity.reward.RankItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.widget.RankHeaderView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TaskRankFragment extends ListFragment<RankItemBean> {

    /**
     * Created in initView and added as a list header; rank responses and the config response both
     * write into it, so it is null until initView has run.
     */
    private RankHeaderView rankHeaderView;

    /**
     * The only place the "type" argument is set; getType reads it back, so instances built without
     * this factory have no arguments.
     */
    public static TaskRankFragment newInstance(int type) {
        TaskRankFragment instance = new TaskRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Values of the "type" argument; with any other value requestNetData sends no request and rows
     * read their rank from getDirect_rank.
     */
    public static final int TYPE_TASK = 1;
    public static final int TYPE_TEAM = 2;

    /**
     * Read from the arguments on every call, defaulting to 0 when the key is absent.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    @Override
    protected ListDelegate<RankItemBean> getListDelegate() {
        return new ListDelegate<RankItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Both branches are the same apart from the endpoint, so a change to one handler
                // usually belongs in the other too.
                if(TYPE_TEAM == getType()) {
                    HttpOceanRepository.getTaskRepository().getTeamRankList(getPage(), getPageSize())
                            .subscribe(new BaseHandleSubscriber<RankBean>(TaskRankFragment.this) {
                                @Override
                                protected void onSuccess(RankBean rankBean) {
                                    // Rows go to the list base first, then the header gets the
                                    // whole bean for the user's own rank with the current type.
                                    onNetResponseSuccess(rankBean.getList(), isRefresh);
                                    rankHeaderView.setupMineData(rankBean, getType());
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    // The error also goes to the list base with the same isRefresh
                                    // flag, so the base gets the failure along with the default
                                    // handling in super.onError.
                                    onNetResponseError(t, isRefresh);
                                }
                            });
                }else if(TYPE_TASK == getType()) {
                    HttpOceanRepository.getTaskRepository().getTaskRankList(getPage(), getPageSize())
                            .subscribe(new BaseHandleSubscriber<RankBean>(TaskRankFragment.this) {
                                @Override
                                protected void onSuccess(RankBean rankBean) {
                                    onNetResponseSuccess(rankBean.getList(), isRefresh);
                                    rankHeaderView.setupMineData(rankBean, getType());
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    onNetResponseError(t, isRefresh);
                                }
                            });
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Binds mListData, the list the base fills in onNetResponseSuccess, so rows appear
                // without copying.
                return new CommonAdapter<RankItemBean>(getActivity(), R.layout.item_rank, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RankItemBean item, final int position) {
                        FrameLayout container = holder.getView(R.id.rl_container);
                        View line = holder.getView(R.id.view_line);
                        TextView tvRanking = holder.getView(R.id.tv_level);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvReward = holder.getView(R.id.tv_reward);

                        ImageView ivRanking = holder.getView(R.id.iv_level);
                        ImageLoader.loadCircleImage(holder.getView(R.id.iv_avatar), item.getAvatar());

                        tvName.setText(item.getName());
                        tvReward.setText(item.getPredict_award_num() + "金豆");

                        // Rows whose position equals the list size get the rounded-bottom
                        // background and no divider; every other row gets plain white with a
                        // divider. Both branches set both properties because recycled views keep
                        // the last row's look.
                        if (position == mListData.size()) {
                            container.setBackgroundResource(R.drawable.shape_round_13dp_white_bottom);
                            line.setVisibility(View.GONE);
                        } else {
                            container.setBackgroundResource(R.drawable.shape_white);
                            line.setVisibility(View.VISIBLE);
                        }

                        // The rank string comes from task_rank for the task type and direct_rank
                        // otherwise; a null or non-numeric value makes parseInt throw, leaving
                        // level 0 so no badge is shown.
                        int level = 0;
                        try {
                            level = Integer.parseInt((getType() == TYPE_TASK) ? item.getTask_rank() : item.getDirect_rank());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Both badges are hidden first so a recycled row never keeps a badge from
                        // its previous item; level 0 returns here with neither visible.
                        ivRanking.setVisibility(View.GONE);
                        tvRanking.setVisibility(View.GONE);
                        if(level == 0) {
                            return;
                        }else if (level == 1) {
                            tvRanking.setVisibility(View.GONE);
                            ivRanking.setVisibility(View.VISIBLE);
                            ivRanking.setImageResource(R.mipmap.ic_rank_one);
                            return;
                        } else if (level == 2) {
                            tvRanking.setVisibility(View.GONE);
                            ivRanking.setVisibility(View.VISIBLE);
                            ivRanking.setImageResource(R.mipmap.ic_rank_two);
                            return;
                        } else if (level == 3) {
                            tvRanking.setVisibility(View.GONE);
                            ivRanking.setVisibility(View.VISIBLE);
                            ivRanking.setImageResource(R.mipmap.ic_rank_three);
                            return;
                        } else {
                            tvRanking.setVisibility(View.VISIBLE);
                            ivRanking.setVisibility(View.GONE);
                            tvRanking.setText((getType() == TYPE_TASK) ? item.getTask_rank() : item.getDirect_rank());
                            return;
                        }
                    }
                };
            }
        };
    }

    /**
     * After super.initView runs, the header is built at full width and wrap-content height, added
     * through mListDelegate, and the config request is started once per view creation.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rankHeaderView = new RankHeaderView(mActivity);
        rankHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(rankHeaderView);
        getRankConfig();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * There is no onError override, so a failed config request gets only the default handling of
     * BaseHandleSubscriber and the pool section stays unfilled.
     */
    private void getRankConfig() {
        HttpOceanRepository.getTaskRepository().getRankConfig()
                .subscribe(new BaseHandleSubscriber<RankConfigBean>(this) {
                    @Override
                    protected void onSuccess(RankConfigBean item) {
                        rankHeaderView.setupPoolDate(item, getType());
                    }
                });
    }


}

/*
 * Fills the header of a group-buy room detail screen: goods, room counts, a countdown, a strip of
 * joined users padded with blank slots, and the current user's queue position. setupGroupDetail
 * fills everything and starts a one-second ticker that calls refreshCounting with an absolute end
 * time in seconds. When the countdown reaches that end, refreshCounting stops the ticker and asks
 * the hosting GroupBuyDetailActivity2 to reload the detail, once at once and once a second later.
 * The two Disposable fields are shared between these methods so that a new setup or the end of the
 * countdown cancels the earlier subscription. Views are bound by ButterKnife in initView, and
 * onDestroy must be called by the owner to unbind them.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyUserItemBean;
import com.dradetix.android.entity.groupby.GroupBuyUserListBean;
import com.dradetix.android.entity.groupby.GroupRoomDetailBean;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity2;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GroupBuyDetailHeaderView extends LinearLayout {
    @BindView(R.id.tv_join_number)
    TextView tvJoinNumber;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_joining_number)
    TextView tvJoiningNumber;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * Set by the bind call in initView and cleared in onDestroy.
     */
    protected Unbinder mButterKnifeUnbinder;

    /**
     * The running one-second ticker, captured in onSubscribe and disposed before a new ticker
     * starts or when the countdown ends.
     */
    private Disposable countingDisposable = null;
    /**
     * The delayed reload started when the countdown ends; it is disposed before a new one starts.
     */
    private Disposable countingStopDisposable = null;

    /**
     * Set only when the context is a GroupBuyDetailActivity2; the layout manager, adapter, pixel
     * conversion and detail reloads all go through this reference.
     */
    private GroupBuyDetailActivity2 activity;

    /**
     * The other two constructors chain into this one, so the activity check and initView run once
     * for every creation path.
     */
    public GroupBuyDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context instanceof GroupBuyDetailActivity2) {
            activity = (GroupBuyDetailActivity2) context;
        }
        initView();
    }

    public GroupBuyDetailHeaderView(Context context) {
        this(context, null);
    }

    public GroupBuyDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_group_buy_detail, this);
        // Binding must follow the inflate so the annotated views exist when they are looked up.
        mButterKnifeUnbinder = ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with an empty list; setupGroupDetail clears it and refills it on each
        // call.
        rv.setAdapter(getAppAdapter());
    }

    private CommonAdapter<GroupBuyUserItemBean> getAppAdapter() {
        return new CommonAdapter<GroupBuyUserItemBean>(activity, R.layout.item_group_buy_joing_user, new ArrayList<GroupBuyUserItemBean>()) {
            @Override
            protected void convert(ViewHolder holder, GroupBuyUserItemBean joinModel, int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                TextView tvName = holder.getView(R.id.tv_name);

                // Blank items stand for open slots; the avatar is hidden and the name cleared
                // because a reused holder may still show an earlier user.
                if (joinModel.isBlank()) {
                    ivHeader.setVisibility(GONE);
                    tvName.setText("");
                } else {
                    ivHeader.setVisibility(VISIBLE);
                    tvName.setText(joinModel.getName());
                    int dp = DradetixUtils.dip2px(activity, 4);
                    ImageLoader.loadRoundImage(ivHeader, joinModel.getAvatar(), dp);
                }
            }
        };
    }

    /**
     * Manual Call Destroy
     */
    public void onDestroy() {
        if (mButterKnifeUnbinder != null && mButterKnifeUnbinder != Unbinder.EMPTY) {
            mButterKnifeUnbinder.unbind();
        }
        mButterKnifeUnbinder = null;
    }

    public void setupGroupDetail(GroupRoomDetailBean groupRoomDetail, GroupBuyUserListBean userData) {
        // The total count is joined with an empty string so setText gets text instead of a number.
        tvRoomNumber.setText(groupRoomDetail.getAll_num() + "");
        tvJoinNumber.setText(groupRoomDetail.getJoin_count());
        int dp = DradetixUtils.dip2px(activity, 4);
        ImageLoader.loadRoundImage(ivCover, groupRoomDetail.getGoods().getPicture(), dp);
        tvGoodsName.setText(groupRoomDetail.getGoods().getGoods_name());
        tvPrice.setText(groupRoomDetail.getGoods().getPrice() + "金/银贝");

        long rightNowSecond;
        long endTime = 0;
        // The countdown only starts when at least one user has joined.
        if (userData.getList().size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            rightNowSecond = currentTimeMillis / 1000;

            long leftTime;
            try {
                // left_time is taken as seconds remaining; with now at 1000 s and a value of 300,
                // the end becomes 1300 s. A parse failure leaves leftTime at 0, so no ticker
                // starts.
                leftTime = Long.parseLong(groupRoomDetail.getLeft_time());
                endTime = leftTime + rightNowSecond;
            } catch (Exception e) {
                Timber.e(e);
                leftTime = 0;
            }

            if (leftTime > 0) {
                // Cancels an earlier ticker so that repeated setups never leave two running at
                // once.
                if (countingDisposable != null && !countingDisposable.isDisposed()) {
                    countingDisposable.dispose();
                }
                long finalEndTime = endTime;
                // The first tick comes at once, so the countdown shows without a one-second wait.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleSubscriber<Long>(activity) {
                            @Override
                            protected void onSuccess(Long aLong) {
                                refreshCounting(finalEndTime);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                // Keeping the disposable lets the next setup or refreshCounting
                                // stop this ticker.
                                countingDisposable = disposable;
                            }
                        });
            }
        }

        // The cast holds because initView installs this adapter type.
        CommonAdapter<GroupBuyUserItemBean> mAdapter = (CommonAdapter<GroupBuyUserItemBean>) rv.getAdapter();
        mAdapter.getDatas().clear();
        int useSize = userData.getList().size();
        // The count is taken before padding, so blank slots are not counted as participants.
        tvJoiningNumber.setText("当前参与人数（" + useSize + "）");

        // With open_num 5 and 3 users, 2 blank items are appended; they are added to the list
        // inside userData itself, which the caller passed in.
        if (useSize < userData.getOpen_num()) {
            int blankSize = userData.getOpen_num() - useSize;
            for (int i = 0; i < blankSize; i++) {
                userData.getList().add(new GroupBuyUserItemBean(true));
            }
        }

        mAdapter.getDatas().addAll(userData.getList());
        mAdapter.notifyDataSetChanged();

        //设置我的当前位置
        GroupRoomDetailBean.MyWaitBean myWaitBean = groupRoomDetail.getMy_wait();
        // Without a waiting entry for the current user, the whole position block is hidden.
        if (myWaitBean == null) {
            rlContainer.setVisibility(GONE);
        } else {
            rlContainer.setVisibility(VISIBLE);
            tvName.setText("本人当前位置");
            ImageLoader.loadCircleImage(ivAvatar, myWaitBean.getAvatar());
            tvTime.setText("参入时间" + myWaitBean.getAdd_time());
            // A rank of 0 leaves the level views as they were; ranks 1 to 3 show a medal image,
            // and any other rank shows as a number.
            if (myWaitBean.getRank() != 0) {
                if (myWaitBean.getRank() == 1) {
                    tvLevel.setVisibility(GONE);
                    ivLevel.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromLocal(ivLevel, R.mipmap.ic_group_rank_one);
                } else if (myWaitBean.getRank() == 2) {
                    tvLevel.setVisibility(GONE);
                    ivLevel.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromLocal(ivLevel, R.mipmap.ic_group_rank_two);
                } else if (myWaitBean.getRank() == 3) {
                    tvLevel.setVisibility(GONE);
                    ivLevel.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromLocal(ivLevel, R.mipmap.ic_group_rank_three);
                } else {
                    tvLevel.setVisibility(VISIBLE);
                    ivLevel.setVisibility(GONE);
                    tvLevel.setText(myWaitBean.getRank() + "");
                }
            }
        }
    }

    /**
     * Both times are in whole seconds since the epoch; endTime comes from setupGroupDetail.
     */
    public void refreshCounting(long endTime) {
        long startTime = System.currentTimeMillis() / 1000;

        Timber.d("START:" + startTime + "END:" + endTime);

        // Zeros are shown and nothing else happens when either time is 0, or when the end has
        // passed and no ticker is alive, as happens on the ticks after the first finish.
        if (startTime == 0 || endTime == 0
                || (endTime < startTime && (countingDisposable == null || countingDisposable.isDisposed()))) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
            return;
        }

        // The first tick at or past endTime requests fresh detail and stops the ticker. After
        // that, the branch above just shows zeros.
        if (startTime >= endTime) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");

            // Stopping the ticker first means later ticks cannot repeat the reload below.
            if (countingDisposable != null && !countingDisposable.isDisposed()) {
                countingDisposable.dispose();
            }
            // Asks the hosting activity to fetch the room detail again now that the countdown is
            // over.
            activity.getGroupDetail(false);

            if (countingStopDisposable != null && !countingStopDisposable.isDisposed()) {
                countingStopDisposable.dispose();
            }
            // The timer emits once after one second, so this adds one more reload, and a pending
            // one is cancelled first.
            Observable.timer(1, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHandleSubscriber<Long>(activity) {
                        @Override
                        protected void onSuccess(Long aLong) {
                            //循环刷新满员详情数据
                            activity.getGroupDetail(false);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            countingStopDisposable = disposable;
                        }
                    });
        } else {
            // The three returned strings are used as hours, minutes and seconds in that order.
            String[] hms = AppUtils.formatDuration2(startTime, endTime, activity);
            tvHour.setText(hms[0]);
            tvMinute.setText(hms[1]);
            tvSecond.setText(hms[2]);
        }
    }

    /**
     * The rule text opens article 11 in the article screen.
     */
    @OnClick(R.id.tv_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                //拼团规则
                ArticleDetailsActivity.start(activity, 11);
                break;
        }
    }
}

/*
 * Shows one group-buy room for the goods id passed in the intent. It fetches the room detail and
 * the joining list together, then fills the header views and a horizontal strip padded with blank
 * slots. A one-second ticker counts down to the room's end. The room is fetched again when IM
 * room-change events arrive, debounced by 600 ms, and when the countdown reaches zero. Each kind
 * of pending async work is kept in its own Disposable field, so starting a new one cancels the old
 * one.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyUserItemBean;
import com.dradetix.android.entity.groupby.GroupBuyUserListBean;
import com.dradetix.android.entity.groupby.GroupRoomDetailBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnGroupRoomChangeListener;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyUserFragment;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import timber.log.Timber;

//拼团详情
public class GroupBuyDetailActivity extends ViewPagerActivity {

    /**
     * Puts the goods id under the "goodId" extra, which getGoodId reads back for every request and
     * for the single pager fragment.
     */
    public static void start(Activity context, String goodId) {
        Intent intent = new Intent(context, GroupBuyDetailActivity.class);
        intent.putExtra("goodId", goodId);
        DradetixUtils.startActivity(intent);
    }

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_joining_number)
    TextView tvJoiningNumber;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.tv_join_number)
    TextView tvJoinNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    /**
     * Handle of the running one-second countdown ticker; refreshCounting reads its state to tell a
     * countdown that just ended from one that ended earlier.
     */
    private Disposable countingDisposable = null;
    /**
     * Handle of the in-flight zipped detail request; each new getGroupDetail call disposes it
     * first.
     */
    private Disposable getGroupDetailDisposable = null;
    /**
     * Handle of the pending 600 ms debounce timer started by IM refresh events.
     */
    private Disposable refreshGroupDetailDisposable = null;
    /**
     * Handle of the delayed follow-up fetch scheduled when the countdown reaches zero.
     */
    private Disposable countingStopDisposable = null;

    private String getGoodId(){
        return getIntent().getStringExtra("goodId");
    }

    /**
     * Closes the screen only when the given goods id matches this screen's own; the "goodId" extra
     * must be present, because equals is called on it.
     */
    public void finishWhenGetAWard(String goodId) {
        if (getGoodId().equals(goodId)) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ((RelativeLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
        // The adapter starts with an empty list; setupGroupDetail later casts rv.getAdapter() to
        // CommonAdapter and refills it, so this adapter type has to stay.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(getAppAdapter());
    }

    private CommonAdapter<GroupBuyUserItemBean> getAppAdapter() {
        return new CommonAdapter<GroupBuyUserItemBean>(GroupBuyDetailActivity.this, R.layout.item_group_buy_joing_user, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, GroupBuyUserItemBean item, int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                TextView tvUserName = holder.getView(R.id.tv_name);
                // Blank items are placeholders that setupGroupDetail adds for unfilled slots, so
                // they show no avatar and no name.
                if (item.isBlank()) {
                    ivHeader.setVisibility(View.GONE);
                    tvUserName.setText("");
                } else {
                    ivHeader.setVisibility(View.VISIBLE);
                    tvUserName.setText(item.getName());
                    ImageLoader.loadRoundImage(ivHeader, item.getAvatar(), DradetixUtils.dip2px(GroupBuyDetailActivity.this, 4));
                }
            }
        };
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public List<Fragment> setupFragments() {
                // Only one fragment, of type 1; refreshMyWait passes the user's own wait position
                // only to fragments of that type.
                return Arrays.asList(
                        GroupBuyUserFragment.newInstance(1, getGoodId())
                );
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("排队中");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {
                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimpleBgPagerTitleView(context);
                    }

                    @Override
                    protected float getTextSizeSp() {
                        return 13f;
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.mipmap.ic_group_tab_selected;
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.mipmap.ic_group_tab_normal;
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // No indicator line is drawn, because the selected tab is shown by its
                        // background image instead.
                        return null;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

        };
    }

    @Override
    protected void initData() {
        // Only the first load shows a progress dialog; every later refresh runs silently.
        getGroupDetail(true);
        IMHelper.getInstance().setOnGroupRoomChangeListener(new OnGroupRoomChangeListener() {
            @Override
            public void onRefresh() {
                //多次触发刷新时，只处理最后一条刷新请求
                if (refreshGroupDetailDisposable != null && !refreshGroupDetailDisposable.isDisposed()) {
                    refreshGroupDetailDisposable.dispose();
                }
                // Each event restarts a 600 ms timer, so a burst collapses into one fetch. For
                // example, three events 200 ms apart lead to a single getGroupDetail about 600 ms
                // after the third.
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleSubscriber<Long>(GroupBuyDetailActivity.this) {

                            @Override
                            protected void onSuccess(Long aLong) {
                                getGroupDetail(false);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                refreshGroupDetailDisposable = d;
                            }

                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the room-change listener, so IM events stop triggering fetches once the activity
        // is destroyed.
        IMHelper.getInstance().clearOnGroupRoomChangeListener();
    }

    public void refreshCounting(long endTime) {
        // Time is in seconds, matching endTime, which setupGroupDetail builds from the current
        // time in seconds plus left_time.
        long currentTime = System.currentTimeMillis() / 1000;
        Timber.d("START:" + currentTime + "END:" + endTime);
        // Zero times mean no usable value, and a past endTime with the ticker stopped means the
        // countdown is over. Both show zeros and stop without fetching.
        if (currentTime == 0 || endTime == 0
                || (endTime < currentTime && (countingDisposable == null || countingDisposable.isDisposed()))) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
            return;
        } else if (currentTime >= endTime) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
            // The first tick at or past endTime stops the ticker, fetches at once, then once more
            // a second later, which replaces any pending delayed fetch.
            if (countingDisposable != null && !countingDisposable.isDisposed()) {
                countingDisposable.dispose();
            }
            getGroupDetail(false);
            if(countingStopDisposable!=null && !countingStopDisposable.isDisposed()){
                countingStopDisposable.dispose();
            }
            Observable.timer(1, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHandleSubscriber<Long>(this) {

                        @Override
                        protected void onSuccess(Long aLong) {
                            getGroupDetail(false);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            countingStopDisposable = d;
                        }
                    });
        } else {
            // Remaining time, for example endTime 3725 against current time 1000, is turned by
            // formatDuration2 into three strings for hours, minutes and seconds.
            String[] strings = AppUtils.formatDuration2(currentTime, endTime, this);
            tvHour.setText(strings[0]);
            tvMinute.setText(strings[1]);
            tvSecond.setText(strings[2]);
        }
    }


    public void getGroupDetail(boolean showProgress) {
        // Cancelling the previous request keeps an older response from arriving after, and
        // overwriting, a newer one.
        if (getGroupDetailDisposable != null && !getGroupDetailDisposable.isDisposed()) {
            getGroupDetailDisposable.dispose();
        }
        // zip emits only after both requests succeed, pairing the two results into a map under the
        // keys read back in onSuccess.
        Observable.zip(HttpOceanRepository.getShopRepository().getGroupRoomDetail(getGoodId())
                , HttpOceanRepository.getShopRepository().getGroupRoomJoiningList(getGoodId())
                , new BiFunction<GroupRoomDetailBean, GroupBuyUserListBean, Map<String, Object>>() {

                    @Override
                    public Map<String, Object> apply(GroupRoomDetailBean groupRoomDetailBean, GroupBuyUserListBean groupBuyUserListBean) throws Exception {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("roomDetail", groupRoomDetailBean);
                        stringObjectMap.put("userList", groupBuyUserListBean);
                        return stringObjectMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(this, showProgress ? this : null) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        getGroupDetailDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Map<String, Object> stringObjectMap) {
                        // The casts depend on the keys and bean types put into the map by the zip
                        // function above.
                        GroupRoomDetailBean groupRoomDetailBean = (GroupRoomDetailBean) stringObjectMap.get("roomDetail");
                        GroupBuyUserListBean groupBuyUserListBean = (GroupBuyUserListBean) stringObjectMap.get("userList");
                        setupGroupDetail(groupRoomDetailBean, groupBuyUserListBean);

                        //我的区间
                        refreshMyWait(groupRoomDetailBean.getMy_wait());
                    }
                });
    }

    private void refreshMyWait(GroupRoomDetailBean.MyWaitBean myWait) {
        // After each fetch, every user-list fragment reloads its own list, and the type-1 fragment
        // also gets the user's waiting position.
        if (mViewPagerDelegate.getFragmentList() != null && mViewPagerDelegate.getFragmentList().size() > 0) {
            for (Fragment fragment : mViewPagerDelegate.getFragmentList()) {
                if (fragment != null) {
                    if (fragment instanceof GroupBuyUserFragment) {
                        GroupBuyUserFragment groupBuyUserFragment = (GroupBuyUserFragment) fragment;
                        groupBuyUserFragment.refreshList();
                        if (groupBuyUserFragment.getType() == 1) {
                            groupBuyUserFragment.setMineRank(myWait);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutates groupBuyUserListBean's list by adding blank items, so the list must not be reused as
     * if it held only real users.
     */
    private void setupGroupDetail(GroupRoomDetailBean groupRoomDetailBean
            , GroupBuyUserListBean groupBuyUserListBean) {
        //房间人数
        tvRoomNumber.setText("" + groupRoomDetailBean.getAll_num());
        tvJoinNumber.setText(groupRoomDetailBean.getJoin_count());

        ImageLoader.loadImage(ivCover, groupRoomDetailBean.getGoods().getPicture());
        tvName.setText(groupRoomDetailBean.getGoods().getGoods_name());
        tvPrice.setText(groupRoomDetailBean.getGoods().getPrice() + "金/银贝");

        //倒计时
        if (groupBuyUserListBean.getList().size() > 0) {
            long currentTime = System.currentTimeMillis() / 1000;
            long endTime = currentTime;
            long seconds = 0;
            // left_time is a string of seconds: "90" gives endTime = now + 90. If parsing fails,
            // seconds stays 0 and no new ticker is started.
            try {
                seconds = Long.parseLong(groupRoomDetailBean.getLeft_time());
                endTime += seconds;
            } catch (Exception e) {
                Timber.e(e);
            }
            if (seconds > 0) {
                // A new fetch replaces the running ticker, so the countdown always uses the latest
                // left_time.
                if (countingDisposable != null && !countingDisposable.isDisposed()) {
                    countingDisposable.dispose();
                }
                // Copied to an effectively final local so the anonymous subscriber can capture it.
                long endFinal = endTime;
                // An initial delay of 0 paints the countdown at once instead of after one second.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleSubscriber<Long>(this) {

                            @Override
                            protected void onSuccess(Long aLong) {
                                refreshCounting(endFinal);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                countingDisposable = d;
                            }
                        });
            }
        }

        CommonAdapter<GroupBuyUserItemBean> adapter = ((CommonAdapter) rv.getAdapter());
        // Clearing the adapter's own list in place keeps the adapter and the list it renders the
        // same object.
        adapter.getDatas().clear();

        // Counted before the blank items are added, so the label shows only real participants.
        int joiningNumber = groupBuyUserListBean.getList().size();
        tvJoiningNumber.setText("当前参与人数（" + joiningNumber + "）");
        // Pads the strip up to open_num slots: for open_num 5 and 3 joined users, 2 blank items
        // are appended; if there are already 5 or more, nothing is added.
        if (joiningNumber < groupBuyUserListBean.getOpen_num()) {
            //剩余的显示为空白项
            int lastCount = groupBuyUserListBean.getOpen_num() - joiningNumber;
            for (int i = 0; i < lastCount; i++) {
                groupBuyUserListBean.getList().add(new GroupBuyUserItemBean(true));
            }
        }
        adapter.getDatas().addAll(groupBuyUserListBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                // Opens the rule article, identified by a fixed article id.
                ArticleDetailsActivity.start(this, 11);
                break;
        }
    }

}

/*
 * Shows one group-buy room for the good whose id arrives in the "goodId" extra: a header view with
 * the room detail and joining users, above a paged list of users waiting to join. getGroupDetail
 * zips the room-detail and joining-list requests, fills the header, then asks the list delegate to
 * reload, which runs requestNetData for the waiting list. initData starts the first load with the
 * activity passed to the progress subscriber, and registers a listener on the IMHelper singleton
 * whose events schedule a reload 600 ms later without it. onDestroy removes that listener. Two
 * Disposable fields let each new load or timer cancel the previous one.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyUserItemBean;
import com.dradetix.android.entity.groupby.GroupBuyUserListBean;
import com.dradetix.android.entity.groupby.GroupRoomDetailBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnGroupRoomChangeListener;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.view.GroupBuyDetailHeaderView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 拼团详情
 */
public class GroupBuyDetailActivity2 extends ListActivity<GroupBuyUserItemBean> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView and added as the list's header; getGroupDetail fills it each time both
     * detail requests succeed.
     */
    private GroupBuyDetailHeaderView groupBuyDetailHeaderView;

    /**
     * Holds the subscription of the latest zipped detail load, so a new call to getGroupDetail can
     * cancel one still running.
     */
    private Disposable getGroupDetailDisposable = null;
    /**
     * Holds the pending 600 ms timer started by the room-change listener; each new event cancels
     * it before starting another.
     */
    private Disposable refreshGroupDetailDisposable = null;

    /**
     * Stores goodId as the "goodId" extra; getGoodId reads it back for every request this screen
     * makes.
     */
    public static void start(Activity activity, String goodId) {
        Intent intent = new Intent(activity, GroupBuyDetailActivity2.class)
                .putExtra("goodId", goodId);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Finishes only when the given id equals the id this screen was started with; other ids leave
     * it open.
     */
    public void finishWhenGetAWard(String goodId) {
        if (getGoodId().equals(goodId)) {
            finish();
        }
    }

    private String getGoodId() {
        return getIntent().getStringExtra("goodId");
    }

    @Override
    protected ListDelegate<GroupBuyUserItemBean> getListDelegate() {
        // Supplies the waiting-list request, the row adapter and the refresh setting to the base
        // list activity.
        return new ListDelegate<GroupBuyUserItemBean>() {
            @Override
            public void requestNetData(final boolean isRefresh) {
                // Pages with the delegate's current page and page size, and hands isRefresh
                // unchanged to both the success and error callbacks.
                HttpOceanRepository.getShopRepository()
                        .getGroupRoomWaitJoinList(getGoodId(), getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<GroupBuyUserListBean>(GroupBuyDetailActivity2.this) {
                            @Override
                            protected void onSuccess(GroupBuyUserListBean groupBuyUserListBean) {
                                List<GroupBuyUserItemBean> items = groupBuyUserListBean.getList();
                                onNetResponseSuccess(items, isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Binds each row from mListData, the base class's list, so the rows show whatever
                // onNetResponseSuccess put there.
                return new CommonAdapter<GroupBuyUserItemBean>(GroupBuyDetailActivity2.this, R.layout.item_group_buy_user, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, GroupBuyUserItemBean item, int position) {
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                        TextView tvLevel = holder.getView(R.id.tv_level);
                        ImageView ivLevel = holder.getView(R.id.iv_level);

                        holder.setText(R.id.tv_name, item.getName());
                        // Rank stays 0 when the text is not an integer (for example null or
                        // "abc"), which leaves both badge views hidden.
                        int rank = 0;
                        try {
                            rank = Integer.parseInt(item.getRank());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Only rank 1 adds a second line with the expected time; every other rank
                        // shows just the join time.
                        holder.setText(R.id.tv_time, rank == 1 ?
                                "参入时间" + item.getAdd_time() + "\n" + "预计参与时间" + item.getExpec_time() : "参入时间" + item.getAdd_time());

                        ImageLoader.loadCircleImage(ivAvatar, item.getAvatar());
                        // Both badges are hidden first because recycled rows keep the visibility a
                        // previous item set; the switch then shows at most one.
                        ivLevel.setVisibility(View.GONE);
                        tvLevel.setVisibility(View.GONE);
                        switch (rank) {
                            case 0:
                                break;
                            // Ranks 1, 2 and 3 show a local image badge and hide the text badge.
                            case 1:
                                tvLevel.setVisibility(View.GONE);
                                ivLevel.setVisibility(View.VISIBLE);
                                ImageLoader.loadImageFromLocal(ivLevel, R.mipmap.ic_group_rank_one);
                                break;
                            case 2:
                                tvLevel.setVisibility(View.GONE);
                                ivLevel.setVisibility(View.VISIBLE);
                                ImageLoader.loadImageFromLocal(ivLevel, R.mipmap.ic_group_rank_two);
                                break;
                            case 3:
                                tvLevel.setVisibility(View.GONE);
                                ivLevel.setVisibility(View.VISIBLE);
                                ImageLoader.loadImageFromLocal(ivLevel, R.mipmap.ic_group_rank_three);
                                break;
                            // Any other rank, including negatives such as -2, is shown as plain
                            // text, so rank 7 displays "7".
                            default:
                                tvLevel.setVisibility(View.VISIBLE);
                                ivLevel.setVisibility(View.GONE);
                                tvLevel.setText(rank + "");
                                break;
                        }
                    }

                };
            }

            // Returns false; after each header update, getGroupDetail reloads this list through
            // getNewDataFromNet.
            @Override
            public boolean isEnableRefresh() {
                return false;
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // With a translucent status bar the content starts at the top of the screen, so the back
        // button is pushed down by the status bar height.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        lp.topMargin = DradetixUtils.getStatusBarHeight(this);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Places the refresh layout below the status bar plus 40 dp; on a 24 px status bar at
        // density 2 this is 24 + 80 = 104 px.
        lp2.topMargin = DradetixUtils.getStatusBarHeight(this) + DradetixUtils.dip2px(this, 40);

        // Added as a header before any data arrives, and filled later by getGroupDetail.
        groupBuyDetailHeaderView = new GroupBuyDetailHeaderView(this);
        groupBuyDetailHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(groupBuyDetailHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true, so the activity goes to the progress subscriber;
        // listener-driven reloads pass false.
        getGroupDetail(true);

        IMHelper.getInstance().setOnGroupRoomChangeListener(new OnGroupRoomChangeListener() {
            @Override
            public void onRefresh() {
                // Cancels a timer still waiting, so a burst of events closer than 600 ms apart
                // ends in one reload 600 ms after the last event.
                if (refreshGroupDetailDisposable != null && !refreshGroupDetailDisposable.isDisposed()) {
                    refreshGroupDetailDisposable.dispose();
                }
                // observeOn moves the timer's result to the main thread, because getGroupDetail
                // ends by touching the header view and the list.
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleSubscriber<Long>(GroupBuyDetailActivity2.this) {
                            @Override
                            protected void onSuccess(Long aLong) {
                                getGroupDetail(false);
                            }

                            // Stores the timer's Disposable as soon as it subscribes, so the next
                            // event can cancel it before it fires.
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
    protected int getLayoutId() {
        return R.layout.activity_group_buy_detail2;
    }

    /**
     * Bound to both the back button and the list view; only the back button id has a branch, so
     * other clicks do nothing.
     */
    @OnClick({R.id.iv_back, R.id.recyclerView})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the header release its own resources when the screen goes away.
        if (groupBuyDetailHeaderView != null) {
            groupBuyDetailHeaderView.onDestroy();
        }
        // IMHelper is a singleton that outlives this activity; clearing the listener stops
        // room-change events from reloading a finished screen.
        IMHelper.getInstance().clearOnGroupRoomChangeListener();
    }

    /**
     * Reloads the header and then the waiting list; showProgress decides whether the subscriber
     * receives the activity or null.
     */
    public void getGroupDetail(boolean showProgress) {
        // Disposes a load still running, so only the latest call can update the header.
        if (getGroupDetailDisposable != null && !getGroupDetailDisposable.isDisposed()) {
            getGroupDetailDisposable.dispose();
        }
        // zip emits once both requests have returned and fails if either fails, so the header
        // never gets a detail without its user list.
        Observable.zip(HttpOceanRepository.getShopRepository().getGroupRoomDetail(getGoodId()),
                HttpOceanRepository.getShopRepository().getGroupRoomJoiningList(getGoodId()),
                (groupRoomDetailBean, groupBuyUserListBean) -> {
                    // Packs both results into a map under "roomDetail" and "userList"; onSuccess
                    // reads them back by the same keys and casts them.
                    Map<String, Object> map = new HashMap<>();
                    map.put("roomDetail", groupRoomDetailBean);
                    map.put("userList", groupBuyUserListBean);
                    return map;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(GroupBuyDetailActivity2.this, showProgress ? GroupBuyDetailActivity2.this : null) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        GroupRoomDetailBean detailBean = (GroupRoomDetailBean) map.get("roomDetail");
                        GroupBuyUserListBean userList = (GroupBuyUserListBean) map.get("userList");
                        groupBuyDetailHeaderView.setupGroupDetail(detailBean, userList);
                        // Reloads the waiting list only after the header is filled, so the header
                        // and the list follow the same refresh.
                        if (mListDelegate!=null) {
                            mListDelegate.getNewDataFromNet();
                        }
                    }

                    // Stores this load's Disposable so the next call to getGroupDetail can cancel
                    // it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        getGroupDetailDisposable = d;
                    }
                });
    }
}

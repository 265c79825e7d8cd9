/*
 * Group-buy home screen built on ListFragment: a banner from cached adverts, a rotating notice
 * ticker, today's income figure, shortcut buttons, and a goods list loaded in one request with no
 * paging. initView places the toolbar below the status bar and fills the banner, and initData
 * loads the notices and shows the cached income. Each time the screen comes back, through onResume
 * or onHiddenChanged, startRefresh runs; it also re-requests the notices and the current user, and
 * a successful user fetch re-renders the income. The notice ticker keeps its first successful
 * result and skips new requests while one is still running.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.activity.aaocean.account.TodayIncomeRecordActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.activity.aaocean.reward.FreeTravelActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.android.ui.adapter.shop.GroupBuyAdapter;
import com.dradetix.android.ui2.activity.InviteActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 团购首页
 */
public class GroupBuyFragment extends ListFragment<GroupBuyListBean> {

    @BindView(R.id.banner)
    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.text_switcher)
    VerticalTextSwitcher textSwitcher;

    /**
     * Holds the subscription of the notice request started by getNoticeList, so a call made while
     * that request is still running is skipped.
     */
    private Disposable noticeDisposable = null;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) rlToolbar.getLayoutParams();
        // Pushing the toolbar down by the status bar height keeps it from being drawn under the
        // status bar.
        relativeParam.topMargin = DradetixUtils.getStatusBarHeight(mActivity);

        List<UPAdvertListBean> list = ObCacheManager.getInstance().getAdvertListForGroupBuy();
        banner.setAdapter(new CommBannerAdapter<>(list));
    }

    @Override
    protected void initData() {
        super.initData();

        getNoticeList();
        setupTodayIncome();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads only when the fragment is attached and has just become visible; hiding it does
        // nothing.
        if (isAdded() && !hidden) {
            startRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume as well as in onHiddenChanged, so both tab switches and
        // returns from other screens reload.
        startRefresh();
    }

    @Override
    public void startRefresh() {
        super.startRefresh();

        // getNoticeList returns early once the ticker has data, so repeated refreshes fetch
        // notices only until the first success.
        getNoticeList();
        getUserInfo();
    }

    private void setupTodayIncome() {
        UserInfoBean bean = AppUtils.getCurrentUser();
        if (bean != null) {
            // The value goes through Double.valueOf and is shown with two decimals in the device
            // locale: 3.5 becomes "3.50", or "3,50" where the comma is the decimal mark. With no
            // current user nothing is written, so the view keeps its earlier text.
            tvTodayIncome.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(bean.getToday_income())));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy;
    }

    @OnClick({R.id.iv_notice, R.id.iv_more_notice,  R.id.tv_invite, R.id.itv_dy,
            R.id.itv_wm, R.id.itv_hf, R.id.iv_auto, R.id.itv_chwl, R.id.itv_rw,
            R.id.rl_today_income, R.id.tv_travel, R.id.v_take, 2131296689})
    public void onClick(View view) {
        // One handler serves every listed view, and the switch picks the destination by view id;
        // an id with no case reaches default and does nothing.
        switch (view.getId()) {
            case R.id.itv_chwl:
                WebActivity.start(11203);
                break;
            case R.id.itv_rw:
                DradetixUtils.startActivity(RewardOceanActivity.class);
                break;
            case R.id.iv_auto:
                DradetixUtils.startActivity(AutoGroupBuyActivity2.class);
                break;
            case R.id.iv_notice:
            // Both notice icons open the same notice list.
            case R.id.iv_more_notice:
                DradetixUtils.startActivity(NoticeListActivity.class);
                break;
            case R.id.tv_invite:
                DradetixUtils.startActivity(InviteActivity.class);
                break;
            case R.id.itv_dy:
                WebActivity.start(11200);
                break;
            case R.id.itv_wm:
                WebActivity.start(14000);
                break;
            case R.id.itv_hf:
                WebActivity.start(11202);
                break;
            case R.id.rl_today_income:
                DradetixUtils.startActivity(TodayIncomeRecordActivity.class);
                break;
            case R.id.tv_travel:
                DradetixUtils.startActivity(FreeTravelActivity.class);
                break;
            case R.id.v_take:
                AppUtils.goSeaRanch(mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    protected ListDelegate<GroupBuyListBean> getListDelegate() {
        return new ListDelegate2<GroupBuyListBean>() {

            @Override
            public boolean isEnableRefresh() {
                // Refresh is allowed only while the list is null or empty, so once goods have
                // loaded the list can no longer be refreshed this way.
                return null == mListDelegate.getListData() || mListDelegate.getListData().size() <= 0;
            }

            @Override
            public boolean isEnableLoadMore() {
                // Load-more is off, so the goods list is a single unpaged request.
                return false;
            }

            @Override
            protected Observable<List<GroupBuyListBean>> getRequestObservable(final boolean isRefresh) {
                // isRefresh is ignored: every request asks for the goods list with an empty string
                // argument.
                return HttpOceanRepository.getShopRepository().getGoodsList("");//获取列表
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new GroupBuyAdapter(mContext, mListData);
            }
        };
    }

    private void getUserInfo() {
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // The returned bean is not used; setupTodayIncome re-reads
                        // AppUtils.getCurrentUser() to render the income.
                        setupTodayIncome();
                    }
                });
    }

    private void getNoticeList() {
        // 已经有数据了，则不再刷新数据
        if (!textSwitcher.isDataEmpty()) {
            return;
        }
        // While a request is in flight its Disposable is not yet disposed, so this guard stops a
        // duplicate request.
        if (noticeDisposable != null && !noticeDisposable.isDisposed()) {
            return;
        }
        HttpOceanRepository.getNewRepository().getNewList(1, 1, 5)
                .subscribe(new BaseHandleSubscriber<List<NewItemBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        // Stored so the guard above can tell whether this request is still
                        // running.
                        noticeDisposable = d;
                    }

                    @Override
                    protected void onSuccess(final List<NewItemBean> data) {
                        // Only the titles go to the ticker, while the full beans stay captured in
                        // data so that a tap can open the matching article.
                        List<String> list = new ArrayList<>();
                        for (NewItemBean bean : data) {
                            list.add(bean.getTitle());
                        }
                        textSwitcher.setupData(list);
                        textSwitcher.setOnClickListener(v -> {
                            int position = textSwitcher.getCurPosition();
                            // A position of -1 means the switcher has no current entry, so the tap
                            // is ignored. Otherwise the index matches data, because the titles
                            // were added in the same order.
                            if (-1 != position) {
                                ArticleDetailsActivity.start(mActivity, data.get(position));
                            }
                        });
                    }
                });
    }

}

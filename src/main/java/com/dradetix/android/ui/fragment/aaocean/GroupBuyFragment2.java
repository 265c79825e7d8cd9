/*
 * Variant of the group-buy home screen built on NShopGoodsListFragment. It supplies the paged
 * goods source and fills the banner from cached adverts. Each time the fragment is shown it
 * reloads the notices and the message-notification state through getContentFromServer, which is
 * called from initData, from onHiddenChanged when the fragment is shown, and from onResume when it
 * is visible. The notice ticker fetch runs only until it first gets data and never overlaps
 * itself. The notification fetch instead cancels any running request and starts over, and it posts
 * an unread-tip refresh whether it succeeds or fails.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.entity.nshop.NShopGoodsListBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopCartActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopClassifyActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.android.ui.fragment.aaocean.shop.NShopGoodsListFragment;
import com.dradetix.android.ui.widget.IconTextView;
import com.dradetix.android.ui2.activity.NodeShopActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyFragment2 extends NShopGoodsListFragment {

    @BindView(R.id.banner)
    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;
    @BindView(R.id.text_switcher)
    VerticalTextSwitcher textSwitcher;
    @BindView(R.id.itv_chwl)
    IconTextView itvChwl;
    @BindView(R.id.ll_notify)
    LinearLayout llNotify;

    /**
     * Subscription of the latest notification request; refreshMsgNotify disposes it before
     * starting another.
     */
    private Disposable msgNotifyDisposable = null;
    private Disposable noticeDisposable = null;

    @Override
    protected Observable<List<NShopGoodsListBean>> getGoodsListObservable(int page, int pageSize) {
        // Paging is left to the base class, which passes in the page and page size for each load.
        return HttpOceanRepository.getNShopRepository().getShopIndexList(page, pageSize);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        List<UPAdvertListBean> list = ObCacheManager.getInstance().getAdvertListForGroupBuy();
        banner.setAdapter(new CommBannerAdapter<>(list));
        // Gives the itv_chwl entry a new label and hides the notify row.
        itvChwl.setText("积分商城");
        llNotify.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        getContentFromServer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (isAdded() && !hidden) {
            getContentFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A resume reloads only when the fragment is attached and visible, so a hidden fragment
        // does not fetch when it resumes.
        if (isAdded() && isVisible()) {
            getContentFromServer();
        }
    }

    private void getContentFromServer() {
        getNoticeList();
        refreshMsgNotify();
    }

    @OnClick({R.id.ll_notify, R.id.rl_today_income, R.id.iv_more_notice,
            R.id.itv_dy, R.id.itv_wm, R.id.itv_hf, R.id.itv_chwl, R.id.itv_rw,
            R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                WebActivity.start(16004);
                break;
            case R.id.itv_chwl:
                DradetixUtils.startActivity(NodeShopActivity.class);
                break;
            case R.id.itv_rw:
                DradetixUtils.startActivity(RewardOceanActivity.class);
                break;
            case R.id.ll_notify:
            case R.id.iv_notice:
            case R.id.iv_more_notice:
                DradetixUtils.startActivity(NoticeListActivity.class);
                break;
            case R.id.itv_dy:
                DradetixUtils.startActivity(NShopCartActivity.class);
                break;
            case R.id.itv_wm:
                // Passes the current user's shop_apply_state, converted to a string, as the only
                // extra argument to the web page; it reads AppUtils.getCurrentUser() directly, so
                // a current user must be present.
                WebActivity.start(16006,
                        new String[]{AppUtils.getCurrentUser().getShop_apply_state() + ""});
                break;
            case R.id.itv_hf:
                DradetixUtils.startActivity(NShopClassifyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy2;
    }

    private void refreshMsgNotify() {
        // A running request is cancelled first, so only the newest request's result triggers the
        // unread tip.
        if (msgNotifyDisposable != null && !msgNotifyDisposable.isDisposed()) {
            msgNotifyDisposable.dispose();
        }
        HttpRepository.getUserRepository().getNotificationList()
                .subscribe(new BaseHandleSubscriber<List<NotificationBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        msgNotifyDisposable = d;
                    }

                    @Override
                    protected void onSuccess(List<NotificationBean> list) {
                        // The list itself is not used; success and failure both post the same
                        // unread-message refresh, so the tip updates even when the fetch fails.
                        AppUtils.postRefreshUnreadMessageTip();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        AppUtils.postRefreshUnreadMessageTip();
                    }
                });
    }

    private void getNoticeList() {
        // 已经有数据了，则不再刷新数据
        if (!textSwitcher.isDataEmpty()) {
            return;
        }
        // A previous notice request that has not finished blocks a new one, because
        // noticeDisposable is only replaced in onSubscribe.
        if (noticeDisposable != null && !noticeDisposable.isDisposed()) {
            return;
        }
        HttpOceanRepository.getNewRepository().getNewList(1, 1, 5)
                .subscribe(new BaseHandleSubscriber<List<NewItemBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        noticeDisposable = d;
                    }

                    @Override
                    protected void onSuccess(final List<NewItemBean> data) {
                        List<String> list = new ArrayList<>();
                        for (NewItemBean bean : data) {
                            list.add(bean.getTitle());
                        }
                        textSwitcher.setupData(list);
                        textSwitcher.setOnClickListener(v -> {
                            int position = textSwitcher.getCurPosition();
                            // -1 means there is no current entry; the titles and data share one
                            // order, so the index maps back to the right article.
                            if (-1 != position) {
                                ArticleDetailsActivity.start(mActivity, data.get(position));
                            }
                        });
                    }
                });
    }

    public void setBadgeVisible(boolean visible) {

    }
}

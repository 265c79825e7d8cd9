/*
 * Shows the automatic group-buy screen: a header fed by two server requests above a two-tab pager
 * of record lists. The goods id arrives as an Intent extra from start and is read back each time
 * the header is filled. initData and onRefresh run the same load. That load zips the statistics
 * request with the goods-list request and hands both results, plus the goods id, to the header
 * view. The title bar is bound from the layout and given a transparent background.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.groupby.GroupBuyStatisticsBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.fragment.aaocean.AllAutoGroupBuyRecordFragment;
import com.dradetix.android.ui.fragment.aaocean.AllGroupBuyRecordFragment;
import com.dradetix.android.ui.widget.view.AutoGroupBuyHeaderView;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.TitleBar;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoGroupBuyActivity2 extends ViewPagerActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.header_view)
    AutoGroupBuyHeaderView headerView;

    public static void start(Activity activity, String goodsId) {
        // The given activity serves only as the Intent's context, and goodsId is stored under the
        // key that getGoodsId reads back.
        Intent intent = new Intent(activity, AutoGroupBuyActivity2.class);
        intent.putExtra("goodsId", goodsId);
        DradetixUtils.startActivity(intent);
    }

    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_question_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();

        ArticleDetailsActivity.start(this, 13);
    }

    @Override
    protected void initView() {
        super.initView();
        // The bound title bar is handed to mTitleBar before initToolbar, so the base toolbar setup
        // works on this bar. Its background is then cleared to transparent.
        mTitleBar = title;
        initToolbar();
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        getDataFormService();
    }

    /**
     * A public entry point that reloads the header data exactly as the first load does.
     */
    public void onRefresh() {
        getDataFormService();
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public List<Fragment> setupFragments() {
                // Tab order matters: the first fragment pairs with the first title in setupTitles
                // and the second with the second.
                return Arrays.asList(
                        AllGroupBuyRecordFragment.newInstance(),
                        AllAutoGroupBuyRecordFragment.newInstance()
                );
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("拼团池记录", "自动拼团记录");
            }
        };
    }

    private void getDataFormService() {
        // zip waits for both requests and emits one combined value only when each has produced a
        // result. If either fails, the error goes to the subscriber and onSuccess is not called,
        // so the header is never filled with half the data.
        Observable.zip(HttpOceanRepository.getShopRepository().getGroupBuyAutoInfo(),
                HttpOceanRepository.getShopRepository().getGoodsList("1"),
                new BiFunction<GroupBuyStatisticsBean, List<GroupBuyListBean>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(GroupBuyStatisticsBean o, List<GroupBuyListBean> o2) throws Exception {
                        // The two results have different types, so they travel in one map under
                        // the keys "info" and "list". onSuccess reads them back by the same keys
                        // and casts each to its original type.
                        Map<String, Object> map = new HashMap<>();
                        map.put("info", o);
                        map.put("list", o2);
                        return map;
                    }
                }).subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(this, this) {
            @Override
            protected void onSuccess(Map<String, Object> response) {
                GroupBuyStatisticsBean info = (GroupBuyStatisticsBean) response.get("info");
                List<GroupBuyListBean> list = (List<GroupBuyListBean>) response.get("list");
                headerView.setupData(info, list, getGoodsId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_group_buy2;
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
    public String setCenterTitle() {
        return "自动拼团礼包";
    }
}

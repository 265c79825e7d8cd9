/*
 * Shop task home screen. It loads the shop platform list from the server, prepends a "全部" entry as
 * the first tab, and builds a ViewPager with one TaskContainerForDsFragment per platform. This
 * class's initView is empty, and the base initView runs from the request's success callback, so
 * the delegate's setupFragments and setupTitles see a filled platformList. The header buttons
 * close the screen, open SearchTaskActivity or open MineTaskActivity.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;
import com.dradetix.android.ui.fragment.task.ds.TaskContainerForDsFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 网店任务首页
 */
public class TaskShopActivity extends ViewPagerActivity {

    /**
     * Null until the platform request succeeds. setupFragments and setupTitles iterate it without
     * a null check, so the base initView must not run before it is assigned.
     */
    List<ShopPlatformBean> platformList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        HttpRepository.getTaskRepository().getShopPlatformList()
                .subscribe(new BaseHandleSubscriber<BaseResponse<List<ShopPlatformBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ShopPlatformBean>> data) {
                        platformList = data.getData();
                        // Inserts the "全部" entry at index 0 of the list taken from the response,
                        // so it becomes the first tab and the server's platforms shift one place
                        // right. The returned list must accept additions.
                        platformList.add(0, new ShopPlatformBean("", "全部"));
                        // Builds the pager only now, bypassing this class's empty initView.
                        TaskShopActivity.super.initView();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_search})
    public void onClick(View view) {
        // Handles the three header views bound to onClick; any other id falls to default and does
        // nothing.
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                DradetixUtils.startActivity(SearchTaskActivity.class);
                break;
            case R.id.iv_more:
                DradetixUtils.startActivity(MineTaskActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager){
                    @Override
                    protected int getIndicatorColor() {
                        // Black is used for both the indicator and the selected title. The normal
                        // title colour stays whatever ThemeNavigatorAdapter defines.
                        return Color.BLACK;
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragmentList = new ArrayList<>();
                for (ShopPlatformBean platformBean : platformList){
                    // Each fragment receives the whole platform bean, including the prepended "全部"
                    // entry at index 0.
                    fragmentList.add(TaskContainerForDsFragment.newInstance(platformBean));
                }
                return fragmentList;
            }

            @Override
            public List<String> setupTitles() {
                List<String> titlesList = new ArrayList<>();
                for (ShopPlatformBean platformBean : platformList){
                    // Same iteration order as setupFragments, so title i belongs to fragment i.
                    titlesList.add(platformBean.getName());
                }
                return titlesList;
            }
        };
    }
}

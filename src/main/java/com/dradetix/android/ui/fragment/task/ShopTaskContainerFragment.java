/*
 * Shows the merchant's published tasks with one pager tab per business type fetched from the
 * server. initView only keeps the root view, and initData requests the type list, fills typeList
 * and then runs the parent's initView. The delegate therefore builds pages and titles from
 * typeList only after data has arrived. If the request does not succeed, this code never calls the
 * parent's initView.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskBusinessTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家端“我的发布”：按商家业务类型分页签，每页是 ShopTaskListFragment(type)
 */
public class ShopTaskContainerFragment extends ViewPagerFragment {

    /**
     * Shared by the success callback and both delegate methods; it is cleared before refilling so
     * a repeated load does not duplicate tabs.
     */
    private final List<TaskBusinessTypeBean> typeList = new ArrayList<>();
    private View mRootView;

    public static ShopTaskContainerFragment newInstance() {
        return new ShopTaskContainerFragment();
    }

    @Override
    protected void initView(View rootView) {
        // 业务类型加载完成后再建立页签
        mRootView = rootView;
    }

    @Override
    protected void initData() {
        HttpRepository.getTaskRepository()
                .getTaskPublishShopTypeList()
                .subscribe(new BaseHandleSubscriber<BaseResponse<List<TaskBusinessTypeBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TaskBusinessTypeBean>> response) {
                        // A null data list leaves typeList empty, so the pager is then set up with
                        // no tabs.
                        typeList.clear();
                        if (response.getData() != null) {
                            typeList.addAll(response.getData());
                        }
                        // Calls the parent's initView explicitly because this class's own override
                        // skips it; the delegate then reads the list that was just filled.
                        ShopTaskContainerFragment.super.initView(mRootView);
                    }
                });
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragments = new ArrayList<>();
                for (TaskBusinessTypeBean type : typeList) {
                    fragments.add(ShopTaskListFragment.newInstance(type.getValue()));
                }
                return fragments;
            }

            @Override
            public List<String> setupTitles() {
                List<String> titles = new ArrayList<>();
                for (TaskBusinessTypeBean type : typeList) {
                    titles.add(type.getName());
                }
                return titles;
            }
        };
    }
}

/*
 * Shows one tab per circle category loaded from the server, each tab a CircleListFragment for that
 * category's id. The titles and fragments lists start empty and are filled in the request
 * callback. Only after that does the superclass initView run, so the delegate, which returns these
 * same list objects, sees the full lists. If loading fails the screen closes.
 */
package com.dradetix.android.ui.activity.circle;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.circle.CircleListFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 包含所有圈子分类的界面
 *
 */
public class AllCircleContainerActivity extends ViewPagerActivity {
    @Override
    public String setCenterTitle() {
        return getString(R.string.shequ);
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Shared with the delegate by reference; entries are added in pairs, so titles.get(i) labels
     * fragments.get(i).
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                return fragments;
            }

            @Override
            public List<String> setupTitles() {
                return titles;
            }
        };
    }

    @Override
    protected void initView() {
        // The superclass setup is held back until this request succeeds, so no tabs exist before
        // the response arrives.
        HttpRepository.getCircleRepository().getCategoryList(0, 10)
                .subscribe(new BaseHandleProgressSubscriber<List<CircleTypeBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<CircleTypeBean> dataList) {
                        for (CircleTypeBean bean : dataList) {
                            titles.add(bean.getName());
                            fragments.add(CircleListFragment.newInstance(bean.getId()));
                        }
                        // Runs ViewPagerActivity's initView through the outer class's super, after
                        // the lists are filled; the indicator is styled only after this setup.
                        AllCircleContainerActivity.super.initView();
                        mViewPagerDelegate.getMagicIndicator().setBackgroundColor(Color.WHITE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DradetixUtils.toast(R.string.huoqushequfenleishibai);
                        finish();
                    }
                });
    }
}

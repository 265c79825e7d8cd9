/*
 * Tabbed screen of three IntegralValueFragment pages, created with arguments "", "2" and "0" and
 * titled 全部, 生效中 and 无效. The fragment and title lists are matched by index, so they must keep the
 * same order and length. The activity itself loads nothing, since initData is empty.
 */
package com.dradetix.android.ui2.activity;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.ui2.fragment.IntegralValueFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.Arrays;
import java.util.List;

public class IntegralValueActivity extends ViewPagerActivity {

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                return Arrays.asList(IntegralValueFragment.newInstance(""),
                        IntegralValueFragment.newInstance("2"),
                        IntegralValueFragment.newInstance("0"));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("全部","生效中","无效");
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        // The indicator is taken from the delegate after super.initView has run, and is given a
        // white background.
        mViewPagerDelegate.getMagicIndicator().setBackgroundResource(R.color.white);
    }

    @Override
    protected void initData() {

    }

    /**
     * 标题栏
     */
    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "积分价值";
    }
}

/*
 * Hosts three reward pool pages in a ViewPager run by the inherited ViewPagerActivity. Above the
 * pages is a tab strip, and the title bar's right text opens the reward records.
 * getViewPagerDelegate supplies the fragments, their titles in the same order, and a tab adapter
 * that marks the selected tab by background and text colour. initView spaces out the tabs and
 * watches page changes: pages 0, 1 and 2 map to type 1, 2 and 3, and tvRule is shown only on the
 * first page. setRightClick passes the current type to RewardRecordActivity.start.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.entity.groupby.RewardRecordActivity;
import com.dradetix.android.ui.fragment.aaocean.ProductCardRedIncomeFragment;
import com.dradetix.android.ui.fragment.aaocean.RaceRewardFragment;
import com.dradetix.android.ui.fragment.aaocean.RedIncomeFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 奖池main
 */
public class RewardActivity2 extends ViewPagerActivity {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_award2;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "奖池";
    }

    @Override
    public String setRightText() {
        return "记录";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // type follows the visible page; for example, on the second page the records screen
        // receives 2.
        RewardRecordActivity.start(this, type);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Fragment order must match setupTitles, since position 0 pairs with the first
                // title and so on. onPageSelected also depends on these positions.
                return Arrays.asList(RaceRewardFragment.newInstance(),
                        RedIncomeFragment.newInstance(),
                        ProductCardRedIncomeFragment.newInstance());
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("竞马奖", "游艇分红池", "产品券分红池");
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // Builds on ThemeNavigatorAdapter with the inherited title list and pager. The
                // overrides only choose the tab view class, 13sp text, the selected and normal
                // text colours, and the two background drawables.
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
                    protected int getSelectedTextColor() {
                        return Color.parseColor("#5604C7");
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return RewardActivity2.this.getResources().getColor(R.color.white);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return null;
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_round_20dp_purple;
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_round_20dp_white;
                    }
                };
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private int type;

    @Override
    protected void initView() {
        super.initView();
        // onPageSelected does not fire for the page shown at start, so type is set to 1 here to
        // match the first page before any page change.
        type = 1;
        ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = DradetixUtils.dip2px(this, 60);

        final int size = mViewPagerDelegate.getTitleList().size();
        CommonNavigator commonNavigator = (CommonNavigator) mViewPagerDelegate.getMagicIndicator().getNavigator();
        // Each tab view gets equal left and right margins of dip2px(9). Views whose params are not
        // LinearLayout params are left unchanged. With the three titles above, size is 3.
        for (int i = 0; i < size; i++) {
            SimplePagerTitleView titleView = (SimplePagerTitleView) commonNavigator.getPagerTitleView(i);
            final ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                int margin = DradetixUtils.dip2px(commonNavigator.getContext(), 9);
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = margin;
                ((LinearLayout.LayoutParams) layoutParams).rightMargin = margin;
            }
        }

        mViewPagerDelegate.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position past 1 maps to 3. Only page 0 keeps the rule link visible.
                if (position == 0) {
                    type = 1;
                    tvRule.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    type = 2;
                    tvRule.setVisibility(View.GONE);
                } else {
                    type = 3;
                    tvRule.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                break;
            default:
                break;
        }
    }

}

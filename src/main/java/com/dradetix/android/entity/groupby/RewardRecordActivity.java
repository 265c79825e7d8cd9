/*
 * Hosts three reward-record lists as swipeable tabs under a line indicator, with one
 * RewardRecordFragment for each of types 1, 2 and 3. The fragments and the tab titles are listed
 * in the same order, so a tab's index equals its type minus one. initData relies on that to open
 * the tab matching the caller's "type" extra. The activity reads that extra through getType, while
 * each fragment gets its own type through newInstance and picks its data source from it.
 */
package com.dradetix.android.entity.groupby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.LineNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/*******************************************************************************
 * Description: 开奖记录、分红记录activity
 ******************************************************************************/

public class RewardRecordActivity extends ViewPagerActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Puts the caller's tab choice in the "type" extra and launches through
     * DradetixUtils.startActivity, so the passed context is used only to build the Intent; pass 1,
     * 2 or 3 to open the matching tab.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, RewardRecordActivity.class);
        intent.putExtra("type", type);
        DradetixUtils.startActivity(intent);
    }

    @Override
    public String setCenterTitle() {
        return "记录";
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Maps type to tab: 1 selects index 0, 2 selects index 1 and 3 selects index 2. Any other
        // value, including 0 when the extra is missing, leaves the pager on its current item.
        if (getType() == 1) {
            mViewPagerDelegate.getViewPager().setCurrentItem(0);
        } else if (getType() == 2) {
            mViewPagerDelegate.getViewPager().setCurrentItem(1);
        }else if (getType() == 3){
            mViewPagerDelegate.getViewPager().setCurrentItem(2);
        }
    }


    private int getType() {
        // Returns 0 when the extra is absent, and 0 matches no branch in initData.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public List<Fragment> setupFragments() {
                // This order must stay aligned with setupTitles and with the type-to-index mapping
                // in initData; reordering one without the others shows the wrong titles or opens
                // the wrong tab.
                return Arrays.asList(
                        RewardRecordFragment.newInstance(1)
                        , RewardRecordFragment.newInstance(2)
                        , RewardRecordFragment.newInstance(3)
                        );
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("竞马奖", "游艇分红池","产品券分红池");
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new LineNavigatorAdapter(mViewPager, mTitleList) {

                    @Override
                    public int getCount() {
                        // One tab per title, so the title list and the fragment list must have the
                        // same length.
                        return mTitleList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Wrap-content mode makes the line as wide as the title text, and the 2 dp
                        // height goes through dip2px to get pixels for the current screen.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(Color.parseColor("#5604C7"));
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setLineHeight(DradetixUtils.dip2px(context, 2));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        return super.getTitleView(context, index);
                    }

                    @Override
                    protected int getSelectedColor() {
                        // Matches the indicator line colour, so the selected title and its line
                        // agree; unselected titles use getNormalColor's value.
                        return Color.parseColor("#5604C7");
                    }

                    @Override
                    protected int getNormalColor() {
                        return Color.parseColor("#333333");
                    }



                };
            }
        };
    }
}

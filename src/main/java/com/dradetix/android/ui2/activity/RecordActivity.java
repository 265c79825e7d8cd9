/*
 * Shows a two-tab billing screen: a wallet record tab (CNY) and a trade record tab (USD), under a
 * MagicIndicator line navigator. The ViewPagerActivity base class builds the pager from the
 * delegate returned by getViewPagerDelegate: the fragments, the matching titles and the navigator
 * adapter that draws them. initView then reads the "type" extra and may move the pager to the
 * second tab. The fragments and titles are paired by list index, so the tab switch depends on
 * their order.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.fragment.RecordCashFragment;
import com.dradetix.android.ui2.fragment.RecordTradeFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RecordActivity extends ViewPagerActivity {

    private String TAG = "BalanceActivity";
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * The type extra picks the opening tab: 1 opens the trade tab, and any other value stays on
     * the wallet tab. The passed activity only builds the intent, and DradetixUtils does the launch.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("type", type);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Holds the tab request read in initView. It stays -1 when the extra is absent, which leaves
     * the pager on tab 0.
     */
    private int type = -1;

    @Override
    protected void initView() {
        // Runs before the pager is touched, so the base class's setup is complete before the tab
        // switch.
        super.initView();
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        type = getIntent().getIntExtra("type", -1);
        // Index 1 is RecordTradeFragment because setupFragments lists the cash fragment first. Any
        // other value, including the -1 default, keeps the first tab.
        if (type == 1) {
            mViewPagerDelegate.getViewPager().setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Order matters: position 0 is the wallet tab and position 1 is the trade tab that
                // initView selects for type 1. The titles below must follow the same order.
                return Arrays.asList(new RecordCashFragment(), new RecordTradeFragment());
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("钱包账单(CNY)", "交易账单(USD)");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // The title list is captured in a local variable, which getCount reads, so the
                // navigator shows one title per entry: two here.
                List<String> titleList = mTitleList;
                return new LineNavigatorAdapter(mViewPager, mTitleList) {
                    @Override
                    public int getCount() {
                        return titleList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        // Converts 4dp to pixels for the current screen density, giving the
                        // underline height.
                        indicator.setLineHeight(DradetixUtils.dip2px(context, 4));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        IPagerTitleView view = super.getTitleView(context, index);
                        // The cast relies on LineNavigatorAdapter's default title view being a
                        // SimplePagerTitleView; any other view type would throw a
                        // ClassCastException here.
                        SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) view;
                        simplePagerTitleView.setTextSize(16);
                        return view;
                    }

                    @Override
                    protected int getSelectedColor() {
                        return getResources().getColor(R.color.colorPrimaryDark);
                    }

                    @Override
                    protected int getNormalColor() {
                        return Color.parseColor("#666666");
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                // In MagicIndicator's adjust mode, the two titles share the navigator's width
                // instead of scrolling.
                return true;
            }

        };
    }


    @Override
    public String setCenterTitle() {
        return "账单";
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
    public void showProgressBar(String msg, boolean cancelable) {

    }
}

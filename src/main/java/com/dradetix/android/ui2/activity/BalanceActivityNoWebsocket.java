/*
 * Shows the same two-tab balance screen, wallet and trading, with the same tab styling but no
 * socket connection. When the activity restarts after being stopped, it tells the trade fragment
 * to request its figures again. The base progress bar is replaced with an empty method, so loading
 * indicators do not show on this screen.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.fragment.BalanceCashFragment;
import com.dradetix.android.ui2.fragment.BalanceTradeFragmentNoWebsocket;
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

public class BalanceActivityNoWebsocket extends ViewPagerActivity {

    /**
     * Filled by BalanceActivityNoWebsocket_ViewBinding, so the field must stay non-private.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Set in setupFragments and used by onRestart to refresh the trading tab.
     */
    BalanceTradeFragmentNoWebsocket balanceTradeFragment;

    private String TAG = "BalanceActivity";
    private int type = -1;

    public static void start(Activity activity) {
        // The intent carries no extras, so a screen started this way opens on the wallet tab.
        DradetixUtils.startActivity(new Intent(activity, BalanceActivityNoWebsocket.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        // An extra "type" of 1 selects the trading tab at index 1; any other value, including the
        // default -1, keeps the wallet tab.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1)
            mViewPagerDelegate.getViewPager().setCurrentItem(1);
    }

    @Override
    protected void onRestart() {
        // onRestart runs only after the activity was stopped, so the refresh happens on return to
        // the screen and not on first launch.
        super.onRestart();
        balanceTradeFragment.requestNetValue();
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Index 0 is the wallet fragment and index 1 the trade fragment, in the same order
                // as the titles.
                balanceTradeFragment = new BalanceTradeFragmentNoWebsocket();
                return Arrays.asList(new BalanceCashFragment(), balanceTradeFragment);
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("钱包账户", "交易账户");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // A wrap-content line indicator 4dp high in the primary dark colour, with 16sp
                // titles that are primary dark when selected and #666666 otherwise.
                return new LineNavigatorAdapter(mViewPager, mTitleList) {

                    @Override
                    public int getCount() {
                        return mTitleList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setLineHeight(DradetixUtils.dip2px(context, 4));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        IPagerTitleView titleView = super.getTitleView(context, index);
                        ((SimplePagerTitleView) titleView).setTextSize(16);
                        return titleView;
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
                return true;
            }
        };
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "余额";
    }

    @Override
    public void showProgressBar(String msg, boolean cancelable) {
        //不显示加载进度
    }
}

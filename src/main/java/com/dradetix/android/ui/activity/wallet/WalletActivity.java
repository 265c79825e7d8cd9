/*
 * Wallet screen with three tabs and two action tiles. ViewPagerActivity builds the tabs from the
 * delegate returned here, which pairs fragments and titles by index: the balance page first, then
 * two FunctionCloseFragment placeholders. The tiles are bound through the activity's onClick. The
 * bank tile opens the income-way list, and the exchange tile only shows a toast.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.fragment.FunctionCloseFragment;
import com.dradetix.android.ui.fragment.wallet.WalletBalanceFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WalletActivity extends ViewPagerActivity {

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        // The tab adapter reads the inherited mTitleList rather than calling setupTitles, so the
        // tab count and tab texts follow whatever that list holds when the navigator is drawn.
        return new ViewPagerDelegate() {
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return mTitleList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                        // Each tab is drawn with a 15 size title, a fixed grey normal colour and
                        // the primary colour when selected.
                        titleView.setTextSize(15);
                        titleView.setNormalColor(Color.parseColor("#333333"));
                        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                        titleView.setText(mTitleList.get(index));
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This listener never changes the page itself. For index 1 or 2 it
                                // shows a "not open yet" toast, and for index 0 it does nothing.
                                if (index != 0) {
                                    DradetixUtils.toast("暂未开放");
                                }
                            }
                        });
                        return titleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // No indicator is supplied, so the selected tab is marked only by its
                        // title colour.
                        return null;
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                // The order must match setupTitles, index for index. The list comes from
                // Arrays.asList, so it has a fixed size and supports no add or remove.
                List<Fragment> fragments = Arrays.asList(
                        new WalletBalanceFragment(),
                        new FunctionCloseFragment(),
                        new FunctionCloseFragment()
                );

                return fragments;
            }

            @Override
            public List<String> setupTitles() {
                // Titles are balance, points and U coins, in that order. The last two map to
                // placeholder fragments.
                List<String> titles = Arrays.asList("余额", "积分", "U币");

                return titles;
            }

            @Override
            public boolean isAdjustMode() {
                // Adjust mode makes the three titles share the navigator width instead of
                // scrolling.
                return true;
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return "钱包";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Nothing is loaded at start. The balance fragment fetches its own data.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.fl_bank, R.id.fl_exchange})
    public void onClick(View v) {
        // The bank tile opens IncomeWayListActivity with true. The exchange tile only shows the
        // string-resource toast and opens nothing.
        switch (v.getId()) {
            case R.id.fl_bank:
                //银行卡
                IncomeWayListActivity.start(this, true);
                break;
            case R.id.fl_exchange:
                //兑换
                DradetixUtils.toast(R.string.zanweikaifang);

                break;
        }
    }
}

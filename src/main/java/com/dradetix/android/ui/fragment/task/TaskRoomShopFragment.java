/*
 * Shop-side page with two tabs, the published-task container and the order list, under a themed
 * tab strip. The strip draws an unselected title colour, a selected colour that it reuses for a
 * small rounded indicator, fixed-size text and evenly spread tabs. A publish button opens the
 * publish-task screen. The "all" area opens a bottom sheet of platform labels, and the chosen
 * label is written into mTvAll.
 */
package com.dradetix.android.ui.fragment.task;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 商家端
 */
public class TaskRoomShopFragment extends ViewPagerFragment {
    /**
     * Bound by ButterKnife from the layout returned by getLayoutId; it displays the label picked
     * in the bottom sheet.
     */
    @BindView(R.id.tv_all)
    TextView mTvAll;

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {
                    @Override
                    protected int getNormalTextColor() {
                        // The same colour as the selected one, with alpha 0x7F, so unselected
                        // titles show at about half opacity.
                        return Color.parseColor("#7FFFEBCC");
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.parseColor("#FFEBCC");
                    }

                    @Override
                    protected int getIndicatorColor() {
                        // The indicator uses the selected title colour, so a change to
                        // getSelectedTextColor changes both.
                        return getSelectedTextColor();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY makes the line use the width set below rather than the
                        // title width; width and height are both 4dp, giving a 4dp square with a
                        // 2dp corner radius, which is a round dot.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        float lineSize = DradetixUtils.dip2px(context, 4);
                        indicator.setLineWidth(lineSize);
                        indicator.setLineHeight(lineSize);
                        indicator.setYOffset(DradetixUtils.dip2px(context, 6));
                        indicator.setRoundRadius(DradetixUtils.dip2px(context, 2));
                        indicator.setColors(getIndicatorColor());
                        return indicator;
                    }

                    @Override
                    protected float getTextMinScale() {
                        // A minimum scale of 1 keeps unselected titles at the same 13sp size as
                        // the selected one.
                        return 1;
                    }

                    @Override
                    protected float getTextSizeSp() {
                        return 13;
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                // The fragments follow the same order as setupTitles: the first page is the
                // published-task container and the second the order list.
                return Arrays.asList(ShopTaskContainerFragment.newInstance(),
                        new TaskOrderListFragment());
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("我的发布", "我的订单");
            }

            @Override
            public boolean isAdjustMode() {
                // Adjust mode spreads the two tabs across the strip's full width.
                return true;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_room_shop;
    }

    @OnClick({R.id.iv_publish, R.id.fl_all})
    public void onClick(View view) {
        switch (view.getId()) {
            // The publish icon starts PublishTaskActivity, and fl_all opens the platform picker.
            case R.id.iv_publish:
                DradetixUtils.startActivity(PublishTaskActivity.class);
                break;
            case R.id.fl_all:
                BottomActionDialog dialog = new BottomActionDialog<>(mActivity);
                // The picker passes back the chosen string and its position, and the handler
                // writes only the string into mTvAll.
                dialog.setupData(Arrays.asList("TB/TM", "JD", "拼DD", "DZ点评", "小HS", "嗡嗡嗡", "下载", "广告"),
                        new BottomActionDialog.OnItemSelectListener<String>() {
                            @Override
                            public void onItemSelect(int position, String item) {
                                mTvAll.setText(item);
                            }
                        });
                dialog.showDialog();
                break;
        }
    }
}

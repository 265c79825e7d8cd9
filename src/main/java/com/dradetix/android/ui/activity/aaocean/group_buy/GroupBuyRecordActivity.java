/*
 * Shows the user's group-buy record as three tab pages with three summary counters above them. The
 * base ViewPagerActivity gets its pages and tab titles from the delegate, the layout from
 * getLayoutId, and status-bar settings from the overridden flags. initData fetches the statistics
 * once, with the activity passed to the progress subscriber, and writes the three counts into
 * their text views. The back button is moved below the translucent status bar and finishes the
 * activity.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyStatisticsBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyRecordFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Arrays;
import java.util.List;

public class GroupBuyRecordActivity extends ViewPagerActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_success_number)
    TextView tvSuccessNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_failure_number)
    TextView tvFailureNumber;

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {

        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Builds three GroupBuyRecordFragment pages with arguments 0, 1 and 2; the titles
                // below have to stay in the same order.
                return Arrays.asList(GroupBuyRecordFragment.newInstance(0),
                        GroupBuyRecordFragment.newInstance(1),
                        GroupBuyRecordFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                // One title per fragment, matched by position.
                return Arrays.asList("全部", "已拼中", "未拼中");
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();

        // The status bar is translucent, so the back button is pushed down by its height to keep
        // it clear of the bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
        lp.topMargin = DradetixUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy_record;
    }

    @Override
    protected void initData() {
        // The activity is passed to the subscriber twice, once as the context and once for the
        // progress display.
        HttpOceanRepository.getShopRepository().getGroupBuyStatistics()
                .subscribe(new BaseHandleProgressSubscriber<GroupBuyStatisticsBean>(this, this) {
                    @Override
                    protected void onSuccess(GroupBuyStatisticsBean groupBuyStatisticsBean) {
                        // Each counter is filled from its own statistics field: win, join and
                        // no-win counts.
                        tvSuccessNumber.setText(groupBuyStatisticsBean.getWin_num());
                        tvTotalNumber.setText(groupBuyStatisticsBean.getJoin_num());
                        tvFailureNumber.setText(groupBuyStatisticsBean.getNo_win_num());
                    }
                });
    }

    /**
     * Only the back button is bound, and it finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }


}

/*
 * Shows the user's asset screen: a title bar, three balance fields at the top, and a view pager
 * with two tabs holding PointTransferFragment and PointGiftFragment. initData loads the balances
 * once through refreshData. refreshData fetches the current user from the server and writes
 * sea_point, task_point and bean into the three text views. It is public so code outside this
 * class can reload the figures.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.aaocean.PointGiftFragment;
import com.dradetix.android.ui.fragment.aaocean.PointTransferFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * 我的资产：顶部显示金贝、银贝、金豆余额，下面两个页签：兑换（PointTransferFragment）、转赠（PointGiftFragment）。
 * 兑换或转赠成功后页签调用 refreshData 刷新余额。
 */
public class PointWalletActivity extends ViewPagerActivity {

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_task_point)
    TextView tvTaskPoint;
    @BindView(R.id.tv_bean)
    TextView tvBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_wallet;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "我的资产";
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Fragment order must match the title order in setupTitles, because index 0 pairs
                // with the first title, and so on.
                return Arrays.asList(PointTransferFragment.newInstance(), PointGiftFragment.newInstance());
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("兑换", "转赠");
            }
        };
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * 重新获取用户资产
     */
    public void refreshData() {
        // Each call issues a fresh request, and the views are written only in onSuccess, so if the
        // request fails the figures already on screen stay unchanged.
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        tvPoint.setText(userInfoBean.getSea_point());
                        tvTaskPoint.setText(userInfoBean.getTask_point());
                        tvBean.setText(userInfoBean.getBean());
                    }
                });
    }
}

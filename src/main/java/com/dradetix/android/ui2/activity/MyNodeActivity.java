/*
 * Shows the user's node summary above a tabbed list of nodes. initData fetches the node info once
 * and writes power, total income and yesterday's income into three TextView fields bound by id.
 * getViewPagerDelegate supplies four MyNodeFragment pages, and their arguments pair by index with
 * four tab titles. initView calls super before it gives the delegate's tab indicator a white
 * background.
 */
package com.dradetix.android.ui2.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.NodeInfoBean;
import com.dradetix.android.ui2.fragment.MyNodeFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.Arrays;
import java.util.List;

public class MyNodeActivity extends ViewPagerActivity {

    @BindView(R.id.tv_my_power)
    TextView tvMyPower;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;

    @Override
    protected void initView() {
        super.initView();
        mViewPagerDelegate.getMagicIndicator().setBackgroundResource(R.color.white);
    }

    @Override
    protected void initData() {
        HttpOceanRepository.getSanShengIntegralRepository()
                .getNodeInfo()
                .subscribe(new BaseHandleProgressSubscriber<NodeInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(NodeInfoBean response) {
                        // Each of the three values is shown through its own toString, with no
                        // extra formatting.
                        tvMyPower.setText(response.getMy_power().toString());
                        tvTotalIncome.setText(response.getTotal_income().toString());
                        tvYesterdayIncome.setText(response.getYesterday().toString());
                    }
                });
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Page i pairs with title i, so the arguments "", "1", "2" and "0" line up with
                // the all, packaging, mining and ended tabs. Reordering one list without the other
                // would mislabel the pages.
                return Arrays.asList(
                        MyNodeFragment.newInstance(""), MyNodeFragment.newInstance("1"),
                        MyNodeFragment.newInstance("2"), MyNodeFragment.newInstance("0")
                );
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("全部", "封装中", "挖矿中", "已结束");
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "我的节点";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_node;
    }
}

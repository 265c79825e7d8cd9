/*
 * Shows the user's gold-bean balance and exchange ratio above two paged record lists: income
 * (argument 1) and spending (argument 2). Each onResume sends two independent requests. One
 * reloads the current user and writes its bean value to the balance text, and the other reads the
 * exchange configuration and writes the ratio tip. A click on the income description opens the
 * article page with argument 6.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.aaocean.GoldBeanRecordFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * 我的金豆
 */
public class MineGoldBeanActivity extends ViewPagerActivity {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private UserInfoBean userInfoBean;

    //标题
    @Override
    public String setCenterTitle() {
        return "我的金豆";
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gold_bean;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                return Arrays.asList(GoldBeanRecordFragment.newInstance(1),
                        GoldBeanRecordFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("金豆收益", "金豆消耗");
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume with no cancellation between them, and each writes
        // only its own text view, so the order in which they finish does not matter.
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        MineGoldBeanActivity.this.userInfoBean=userInfoBean;
                        tvNumber.setText(userInfoBean.getBean());
                    }
                });

        HttpOceanRepository.getTaskRepository().getExchangeConfigList()
                .subscribe(new BaseHandleSubscriber<List<ExchangeConfigItemBean>>(this){
                    @Override
                    protected void onSuccess(List<ExchangeConfigItemBean> exchangeConfigItemBeanList) {
                        // Builds the tip by appending one segment for each config entry whose
                        // exchange key is bean_to_point; if none match, only the label prefix is
                        // shown, and if several match, all of them are appended in server order.
                        String rewardTip="兑换比例：";
                        for (ExchangeConfigItemBean itemBean : exchangeConfigItemBeanList) {
                            if (itemBean.getExchange().equals("bean_to_point")) {
                                rewardTip += " 1金豆=" + itemBean.getRatio() + "金贝";
                            }
                        }
                        tvTip.setText(rewardTip);
                    }
                });


    }

    @Override
    protected void initData() {

    }

    /**
     * The generated binding wires both ids here with debounced listeners; the description id opens
     * article 6.
     */
    @OnClick({R.id.tv_income_description, R.id.tv_tip})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_income_description) {
            ArticleDetailsActivity.start(this, 6);
        }
    }
}

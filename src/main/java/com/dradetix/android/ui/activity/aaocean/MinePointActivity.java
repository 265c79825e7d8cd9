/*
 * Shows the user's point balance (sea_point), the exchange ratios and two paged point-log lists:
 * income (page 0, argument 1) and spending (page 1, argument 2). Both pages have a filter popup.
 * Filter categories for both pages are loaded together in initData by getPointLogTypeFromService
 * and cached in two lists. Opening the filter while the current page's cache is empty starts a
 * reload instead of showing a popup, so a second tap is needed. Confirming a filter passes its id
 * to the fragment on the visible page. Each onResume reloads the balance and the ratio tip, and
 * the transfer button opens PointTransferActivity.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.wallet.AccountBookTypeItemBean;
import com.dradetix.android.entity.wallet.PointLogTypeItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.aaocean.MinePointFragment;
import com.dradetix.android.ui.widget.view.AccountBookFilterPopWindow;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePointActivity extends ViewPagerActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_indicator_container)
    LinearLayout llIndicatorContainer;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    private UserInfoBean userInfoBean;
    private Disposable disposable;
    /**
     * Filter categories cached for the income page (page 0); filled by getPointLogTypeFromService
     * and read when the filter is opened on that page.
     */
    private final List<PointLogTypeItemBean> pointLogTypeItemBeanIncomeList = new ArrayList<>();
    /**
     * Filter categories cached for the spending page (page 1), filled and read the same way as the
     * income list.
     */
    private final List<PointLogTypeItemBean> pointLogTypeItemBeanExpandList = new ArrayList<>();

    //标题
    @Override
    public String setCenterTitle() {
        return "我的金贝";
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_point;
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
                return Arrays.asList(MinePointFragment.newInstance(1),MinePointFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("金贝收益", "金贝消耗");
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        MinePointActivity.this.userInfoBean = userInfoBean;
                        tvNumber.setText(userInfoBean.getSea_point());
                    }
                });

        HttpOceanRepository.getTaskRepository().getExchangeConfigList()
                .subscribe(new BaseHandleSubscriber<List<ExchangeConfigItemBean>>(this) {
                    @Override
                    protected void onSuccess(List<ExchangeConfigItemBean> exchangeConfigItemBeanList) {
                        // Appends one segment per matching entry: point_to_cny adds a
                        // points-to-yuan ratio and bean_to_point a beans-to-points ratio. Segments
                        // follow the server's order, so entries [bean_to_point, point_to_cny] put
                        // the bean ratio first.
                        String rewardTip = "兑换比例：";
                        for (ExchangeConfigItemBean itemBean : exchangeConfigItemBeanList) {
                            if (itemBean.getExchange().equals("point_to_cny")) {
                                rewardTip += " 1金贝=" + itemBean.getRatio() + "人民币";
                            } else if (itemBean.getExchange().equals("bean_to_point")) {
                                rewardTip += " 1金豆=" + itemBean.getRatio() + "金贝";
                            }
                        }
                        tvTip.setText(rewardTip);
                    }
                });


    }

    @Override
    protected void initData() {
        getPointLogTypeFromService();
    }

    @OnClick({R.id.tv_income_description, R.id.tv_tip, R.id.tv_withdraw_to_wallet, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_income_description:
                ArticleDetailsActivity.start(this, 6);
                break;
                /*转入钱包*/
            case R.id.tv_withdraw_to_wallet:
                DradetixUtils.startActivity(PointTransferActivity.class);
                break;
            case R.id.tv_filter:
                // Created before the popup so that the filter button's selected state, set to true
                // after showing, is reset whenever the popup closes.
                PopupWindow.OnDismissListener onDismissListener=new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvFilter.setSelected(false);
                    }
                };
                final AccountBookFilterPopWindow filterPopWindow;
                // The current ViewPager page picks which cached list feeds the popup; an empty
                // list starts a fresh load and returns without showing a popup or selecting the
                // button.
                if (mViewPagerDelegate.getViewPager().getCurrentItem() == 0) {
                    if (pointLogTypeItemBeanIncomeList.size() <= 0) {
                        getPointLogTypeFromService();
                        return;
                    }
                    filterPopWindow=new AccountBookFilterPopWindow(this, llIndicatorContainer, pointLogTypeItemBeanIncomeList,onDismissListener);
                }else {
                    if (pointLogTypeItemBeanExpandList.size() <= 0) {
                        getPointLogTypeFromService();
                        return;
                    }
                    filterPopWindow=new AccountBookFilterPopWindow(this, llIndicatorContainer, pointLogTypeItemBeanExpandList,onDismissListener);
                }
                filterPopWindow.showPopWindow();
                filterPopWindow.setOnFilterClickListener(new AccountBookFilterPopWindow.OnFilterClickListener() {
                    @Override
                    public void onConfirm(String id) {
                        // The fragment is looked up by the page current at confirm time, relying
                        // on the list order from setupFragments matching the page indices.
                        MinePointFragment minePointFragment = (MinePointFragment) mViewPagerDelegate.getFragmentList().get(mViewPagerDelegate.getViewPager().getCurrentItem());
                        if (minePointFragment != null) {
                            minePointFragment.filterData(id);
                        }
                    }
                });
                tvFilter.setSelected(true);
                break;
        }
    }

    private final List<AccountBookTypeItemBean> list = new ArrayList<>();

    private void getPointLogTypeFromService() {
        // Cancels a category load still in progress, so repeated taps on an empty filter do not
        // stack requests.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // zip waits for both category requests (second argument 1 for income, 2 for spending) and
        // emits a single combined result once both have answered.
        Observable.zip(HttpOceanRepository.getWalletRepository().getPointLogType(1, 1), HttpOceanRepository.getWalletRepository().getPointLogType(1, 2),
                new BiFunction<List<PointLogTypeItemBean>, List<PointLogTypeItemBean>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(List<PointLogTypeItemBean> pointLogTypeItemBeans, List<PointLogTypeItemBean> pointLogTypeItemBeans2) throws Exception {
                        // The two lists are packed under the keys incomeList and expandList, which
                        // onSuccess reads back with unchecked casts, so the keys in both places
                        // must match.
                        Map<String, Object> result = new HashMap<>();
                        result.put("incomeList", pointLogTypeItemBeans);
                        result.put("expandList", pointLogTypeItemBeans2);
                        return result;
                    }
                }).subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(this, this) {
            @Override
            protected void onSuccess(Map<String, Object> stringObjectMap) {
                // Clearing and refilling keeps the same list objects that the filter code reads,
                // replacing only their contents.
                pointLogTypeItemBeanIncomeList.clear();
                pointLogTypeItemBeanExpandList.clear();
                pointLogTypeItemBeanIncomeList.addAll((List<PointLogTypeItemBean>) stringObjectMap.get("incomeList"));
                pointLogTypeItemBeanExpandList.addAll((List<PointLogTypeItemBean>) stringObjectMap.get("expandList"));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }
        });

    }
}

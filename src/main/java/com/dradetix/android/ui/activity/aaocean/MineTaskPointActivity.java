/*
 * Shows the user's task-point balance, the exchange ratios into it, and two paged record lists for
 * income and consumption, with a popup filter over the current page. initData fetches the record
 * types for both pages once and keeps them in two shared lists. A filter click reads the list that
 * matches the current tab; if that list is still empty, it requests the types again instead of
 * opening the popup. The balance and ratio text are refreshed on every onResume, and a confirmed
 * filter goes to the fragment that is current when confirm is pressed.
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
import com.dradetix.android.entity.wallet.PointLogTypeItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.aaocean.MineTaskPointRecordFragment;
import com.dradetix.android.ui.widget.view.AccountBookFilterPopWindow;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineTaskPointActivity extends ViewPagerActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_indicator_container)
    LinearLayout llIndicatorContainer;

    private UserInfoBean userInfoBean;
    /**
     * Filled only by getPointLogTypeFromService, and both lists are replaced together; empty means
     * not yet loaded or the last load did not succeed.
     */
    private final List<PointLogTypeItemBean> pointLogTypeItemBeanIncomeList = new ArrayList<>();//收入记录类型列表
    private final List<PointLogTypeItemBean> pointLogTypeItemBeanExpandList = new ArrayList<>();//消耗记录类型列表
    /**
     * Handle for the in-flight record-type request, used to cancel it when a new one starts.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_task_point;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Page order matters: onViewClicked treats index 0 as income and any other index
                // as consumption, so reordering here would pair pages with the wrong filter lists.
                return Arrays.asList(MineTaskPointRecordFragment.newInstance(1), MineTaskPointRecordFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("银贝收入", "银贝消耗");
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "我的银贝";
    }

    @Override
    protected void initData() {
        getPointLogTypeFromService();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Placed in onResume, so the balance and ratio tip are fetched again each time the
        // activity returns to the foreground.
        HttpOceanRepository.getUserRepository()
                .getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        userInfoBean = data;
                        tvNumber.setText(userInfoBean.getTask_point());
                    }
                });

        HttpOceanRepository.getTaskRepository()
                .getExchangeConfigList()
                .subscribe(new BaseHandleSubscriber<List<ExchangeConfigItemBean>>(this) {
                    @Override
                    protected void onSuccess(List<ExchangeConfigItemBean> data) {
                        // Example: items point_to_task_point with ratio 10 and bean_to_task_point
                        // with ratio 5 give "兑换比例： 1金贝=10银贝 1金豆=5银贝"; any other exchange type is
                        // skipped, and an empty list leaves only the prefix.
                        String tip = "兑换比例：";
                        for (ExchangeConfigItemBean item:data
                        ) {
                            if (item.getExchange().equals("point_to_task_point")) {
                                tip += " 1金贝=" + item.getRatio() + "银贝";
                            } else if (item.getExchange().equals("bean_to_task_point")) {
                                tip += " 1金豆=" + item.getRatio() + "银贝";
                            }
                        }

                        tvTip.setText(tip);
                    }
                });

    }

    @OnClick({R.id.tv_filter, R.id.tv_income_description})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_income_description:
                ArticleDetailsActivity.start(this, 6);
                break;
            case R.id.tv_filter:
                AccountBookFilterPopWindow popWindow = null;
                // Tab 0 uses the income types and any other tab uses the consumption types.
                if (mViewPagerDelegate.getViewPager().getCurrentItem() == 0) {
                    // When the types are not loaded, this click shows nothing: it starts a reload,
                    // and the user must tap again after it completes.
                    if (pointLogTypeItemBeanIncomeList.size() <= 0) {
                        getPointLogTypeFromService();
                        return;
                    }

                    popWindow = new AccountBookFilterPopWindow(this, llIndicatorContainer, pointLogTypeItemBeanIncomeList, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvFilter.setSelected(false);
                        }
                    });

                } else {
                    if (pointLogTypeItemBeanExpandList.size() <= 0) {
                        getPointLogTypeFromService();
                        return;
                    }

                    popWindow = new AccountBookFilterPopWindow(this, llIndicatorContainer, pointLogTypeItemBeanExpandList, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvFilter.setSelected(false);
                        }
                    });

                }

                popWindow.showPopWindow();
                popWindow.setOnFilterClickListener(new AccountBookFilterPopWindow.OnFilterClickListener() {
                    @Override
                    public void onConfirm(String ids) {
                        // The page is read when confirm is pressed, not when the popup opened, and
                        // the cast holds because setupFragments creates only this fragment type.
                        MineTaskPointRecordFragment targetFragment = (MineTaskPointRecordFragment) mViewPagerDelegate.getFragmentList().get(mViewPagerDelegate.getViewPager().getCurrentItem());
                        if (targetFragment != null) {
                            targetFragment.filterData(ids);
                        }
                    }
                });
                // Marks the filter button active; each popup's dismiss listener clears it again.
                tvFilter.setSelected(true);
                break;
        }
    }

    private void getPointLogTypeFromService() {
        // Cancelling the previous request stops an older, slower response from overwriting lists
        // loaded by a newer one.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }

        // zip emits a single map only after both type requests have produced a result; an error
        // from either ends the stream without a map, so the lists keep their previous contents.
        Observable.zip(HttpOceanRepository.getWalletRepository().getPointLogType(2, 1), HttpOceanRepository.getWalletRepository().getPointLogType(2, 2), new BiFunction<List<PointLogTypeItemBean>, List<PointLogTypeItemBean>, Map<String, Object>>() {

            @Override
            public Map<String, Object> apply(List<PointLogTypeItemBean> incomes, List<PointLogTypeItemBean> expands) throws Exception {
                Map<String, Object> result = new HashMap<>();
                result.put("incomeList", incomes);
                result.put("expandList", expands);

                return result;
            }
        })
                .subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(this, this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored after the parent's handling so the next call can dispose this
                        // subscription.
                        disposable = d;
                    }

                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        // Cleared before filling so each successful load replaces the types rather
                        // than appending to them.
                        pointLogTypeItemBeanIncomeList.clear();
                        pointLogTypeItemBeanExpandList.clear();

                        // These unchecked casts hold because apply stores exactly these two keys
                        // with these list types.
                        pointLogTypeItemBeanIncomeList.addAll((List<PointLogTypeItemBean>)data.get("incomeList"));
                        pointLogTypeItemBeanExpandList.addAll((List<PointLogTypeItemBean>)data.get("expandList"));
                    }
                });

    }

}

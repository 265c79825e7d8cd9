/*
 * Shows the frozen-integral screen. A header bound from getIntegralInfo sits above a paged list of
 * records requested with first argument "2", using the delegate's page and page size. Each row
 * shows the record's name, time, signed amount at 6 decimals, and an unsigned value of amount
 * times integral_price at 2 decimals. It uses the same row layout and header request as
 * IntegralWalletActivity and differs in the list argument and the rounding.
 */
package com.dradetix.android.ui2.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityIntegralFreezeBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.bean.IntegralItemBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 积分冻结
 */
public class IntegralFreezeActivity extends ListBindingActivity<IntegralItemBean, ActivityIntegralFreezeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_freeze;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The header request runs after super.initData and binds its result straight into the
        // layout through setItem.
        HttpOceanRepository.getSanShengIntegralRepository()
                .getIntegralInfo()
                .subscribe(new BaseHandleProgressSubscriber<IntegralInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(IntegralInfoBean result) {
                        mBinding.setItem(result);
                    }
                });
    }

    @Override
    protected ListDelegate<IntegralItemBean> getListDelegate() {
        return new ListDelegate2<IntegralItemBean>() {
            @Override
            protected Observable<List<IntegralItemBean>> getRequestObservable(boolean isRefresh) {
                // "2" selects this screen's records, where the wallet screen uses "1"; page
                // numbers come from the delegate as strings.
                return HttpOceanRepository.getSanShengIntegralRepository()
                        .getIntegralList("2", String.valueOf(getPage()), String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is backed by mListData, the list passed to it here, so rows come
                // from whatever that list holds.
                CommonAdapter<IntegralItemBean> adapter = new CommonAdapter<IntegralItemBean>(
                        IntegralFreezeActivity.this, R.layout.item_integral_wallet, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, IntegralItemBean itemBean, int position) {
                        TextView tv_title = holder.getView(R.id.tv_title);
                        TextView tv_time = holder.getView(R.id.tv_time);
                        TextView tv_number = holder.getView(R.id.tv_number);
                        TextView tv_amount = holder.getView(R.id.tv_amount);

                        // Gives non-negative amounts an explicit "+", e.g. "5" becomes "+5". It
                        // writes into the bean itself, so the sign is stored in the list item and
                        // not only displayed.
                        if(!itemBean.getOperate_amount().startsWith("-"))
                            itemBean.setOperate_amount("+"+itemBean.getOperate_amount());

                        tv_title.setText(itemBean.getOperate_name());
                        tv_time.setText(itemBean.getCreate_time());
                        // The amount, with its sign, is shown at 6 decimal places.
                        tv_number.setText(BigDecimalUtils.round(itemBean.getOperate_amount(), 6));
                        // The value is amount × integral_price at 2 places with every "-" removed,
                        // so it always appears unsigned; e.g. -3 at price 1.5 shows a magnitude of
                        // 4.5 and the sign stays only on the amount line.
                        String priceStr = BigDecimalUtils.mul(itemBean.getOperate_amount(),itemBean.getIntegral_price(),2).replace("-","");
                        tv_amount.setText(priceStr);
                    }
                };
                return adapter;
            }
        };
    }

    /**
     * 标题栏
     */
    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    /**
     * Together with the override below, this sets the status-bar mode the base activity uses for
     * this screen.
     */
    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "冻结积分";
    }
}

/*
 * Shows the integral wallet: a header from getIntegralInfo, a copy button for the header's
 * address, links to the frozen and value screens, and a paged list of records requested with first
 * argument "1". The header result is kept in integralBean for the copy button as well as being
 * bound to the layout. Each row rounds the amount to 2 places, adds a "+" if it has no sign, and
 * shows an unsigned value of amount times integral_price.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityIntegralWalletBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.bean.IntegralItemBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 积分钱包
 */
public class IntegralWalletActivity extends ListBindingActivity<IntegralItemBean, ActivityIntegralWalletBinding> {
    /**
     * Set only when getIntegralInfo succeeds; until then it is null and the copy button does
     * nothing.
     */
    private IntegralInfoBean integralBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_wallet;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.tvIntegralFreeze.setOnClickListener(view -> {
            DradetixUtils.startActivity(IntegralFreezeActivity.class);
        });
        mBinding.tvPointDetail.setOnClickListener(view -> {
            DradetixUtils.startActivity(IntegralValueActivity.class);
        });
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the header has loaded, a tap copies nothing and shows no toast.
                if(integralBean!=null){
                    DradetixUtils.copyToClipBoard(integralBean.getAddress());
                    DradetixUtils.toast("复制成功");
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HttpOceanRepository.getSanShengIntegralRepository()
                .getIntegralInfo()
                .subscribe(new BaseHandleProgressSubscriber<IntegralInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(IntegralInfoBean result) {
                        integralBean = result;
                        // The bean is stored before binding so the copy handler reads the same
                        // object the layout shows.
                        mBinding.setItem(integralBean);
                    }
                });
    }

    @Override
    protected ListDelegate<IntegralItemBean> getListDelegate() {
        return new ListDelegate2<IntegralItemBean>() {
            @Override
            protected Observable<List<IntegralItemBean>> getRequestObservable(boolean isRefresh) {
                // "1" selects wallet records; IntegralFreezeActivity uses "2" for frozen ones.
                return HttpOceanRepository.getSanShengIntegralRepository()
                        .getIntegralList("1", String.valueOf(getPage()), String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is backed by mListData, the list passed to it here.
                CommonAdapter<IntegralItemBean> adapter = new CommonAdapter<IntegralItemBean>(
                        IntegralWalletActivity.this, R.layout.item_integral_wallet, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, IntegralItemBean itemBean, int position) {
                        TextView tv_title = holder.getView(R.id.tv_title);
                        TextView tv_time = holder.getView(R.id.tv_time);
                        TextView tv_number = holder.getView(R.id.tv_number);
                        TextView tv_amount = holder.getView(R.id.tv_amount);

                        // The amount is rounded and written back into the bean before the sign
                        // check. Amounts already starting with "+" are skipped, so a row bound
                        // again on scroll keeps a single "+".
                        itemBean.setOperate_amount(BigDecimalUtils.round(itemBean.getOperate_amount(), 2));
                        if(!itemBean.getOperate_amount().startsWith("-") && !itemBean.getOperate_amount().startsWith("+"))
                            itemBean.setOperate_amount("+"+itemBean.getOperate_amount());

                        tv_title.setText(itemBean.getOperate_name());
                        tv_time.setText(itemBean.getCreate_time());
                        tv_number.setText(itemBean.getOperate_amount());
                        // The value is amount × integral_price at 2 places with every "-" removed,
                        // so it always shows unsigned while the amount line keeps the sign.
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
        return "积分钱包";
    }
}

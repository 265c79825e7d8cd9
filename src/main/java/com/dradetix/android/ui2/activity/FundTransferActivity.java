/*
 * Moves funds between two accounts and shows how much can be moved. initData fetches both balances
 * into balance and dBalance, and refreshMax shows the one for the side picked by ivSwitch. The
 * switch's selected state sets the direction: unselected is the isShop case, and the confirm
 * request sends the negation of the selected state as its first argument. Tapping the switch swaps
 * the two account labels by animation, then after 200 ms redraws the maximum and clears the
 * amount. A successful transfer calls initData again.
 */
package com.dradetix.android.ui2.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.databinding.ActivityFundTransferBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：资金划转
 */
public class FundTransferActivity extends TitleBarBindingActivity<ActivityFundTransferBinding> {

    /**
     * Placeholder shown until a balance arrives; setMax turns it into an empty field rather than
     * writing "-" into the amount.
     */
    static final String EMPTY_FLAG = "-";

    /**
     * Each field starts as EMPTY_FLAG and is written only by its own request callback, in
     * whichever order they finish; each callback calls refreshMax afterwards.
     */
    String balance = EMPTY_FLAG;
    String dBalance = EMPTY_FLAG;

    /**
     * Vertical gap between the two account labels; every switch tap moves the two labels by this
     * amount in opposite directions.
     */
    float animateDistance;

    @Override
    protected void initView() {
        // post defers the measurement until after layout, so getY returns real positions rather
        // than 0; for example, deal at y=300 and shop at y=120 gives 180.
        mBinding.tvAccountDeal.post(() -> animateDistance = mBinding.tvAccountDeal.getY() - mBinding.tvAccountShop.getY());
        mBinding.ivSwitch.setOnClickListener(switchClickListener);

        // Filters run in order: NumberScaleFilter(2), then a limit of 10 characters in total, so
        // "1234567.89" is the longest amount accepted.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new NumberScaleFilter(2);
        filters[1] = new InputFilter.LengthFilter(10);
        mBinding.etAmount.setFilters(filters);
        mBinding.etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Text that fails to parse, such as an empty field or a lone ".", leaves value at
                // 0.0, so confirm is enabled only for an amount strictly above zero.
                double value = 0.0;
                try {
                    value = Double.parseDouble(mBinding.etAmount.getText().toString());
                } catch (Exception ignore) {}
                mBinding.tvConfirm.setEnabled(value > 0);
            }
        });

        mBinding.tvAll.setOnClickListener(view -> {
            setMax();
        });

        mBinding.tvConfirm.setOnClickListener(view -> {
            // The first argument is true exactly when refreshMax treats the shop balance as the
            // maximum; the amount is sent as the raw field text.
            HttpOceanRepository.getSanShengPayRepository()
                    .fundTransfer(!mBinding.ivSwitch.isSelected(), mBinding.etAmount.getText().toString())
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            // Reloads both balances so the maximum reflects the transfer.
                            initData();
                        }
                    });
        });
    }

    @Override
    protected void initData() {
        // The two requests run independently, so the maximum label can briefly show "- CNY" for
        // the side whose balance has not arrived yet.
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        balance = result.getFormatBalance();
                        refreshMax();
                    }
                });
        HttpOceanRepository.getSanShengPayRepository().getMT4Balance()
                .subscribe(new BaseHandleSubscriber<BigDecimal>(this) {
                    @Override
                    protected void onSuccess(BigDecimal result) {
                        dBalance = BigDecimalUtils.round(result.toString(), 2);
                        refreshMax();
                    }
                });
    }

    /**
     * The switch is disabled until the 200 ms timer fires, so a second tap can't start another
     * relative translation while one is still running.
     */
    View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setEnabled(false);
            // The selection is toggled first, so toDealSide is the new state: selected moves the
            // shop label down by animateDistance and the deal label up, and unselected reverses
            // both.
            mBinding.ivSwitch.setSelected(!view.isSelected());
            boolean toDealSide = view.isSelected();
            mBinding.tvAccountShop.animate()
                    .translationYBy(toDealSide ? animateDistance : -animateDistance)
                    .setDuration(200)
                    .start();
            mBinding.tvAccountDeal.animate()
                    .translationYBy(toDealSide ? -animateDistance : animateDistance)
                    .setDuration(200)
                    .start();
            // The delay equals the 200 ms animation duration; the amount is cleared because it was
            // typed against the other side's balance.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHandleSubscriber<Long>(FundTransferActivity.this) {
                        @Override
                        protected void onSuccess(Long result) {
                            view.setEnabled(true);
                            refreshMax();
                            mBinding.etAmount.setText("");
                        }
                    });
        }
    };

    /**
     * Builds "最多可转 <amount> CNY" and colours only the "<amount> CNY" part black; before a balance
     * loads this reads "最多可转 - CNY".
     */
    private void refreshMax() {
        boolean isShop = !mBinding.ivSwitch.isSelected();
        String maxBalance = isShop ? balance : dBalance;
        String points = maxBalance + " CNY";
        String value = "最多可转 "+ points;
        mBinding.tvMax.setText(SpannableTextUtils.getColorfulString(value, points, Color.BLACK));
    }

    /**
     * Fills the amount with the current side's whole balance, which fires the text watcher so
     * confirm follows the new value; the placeholder becomes "" and so leaves confirm disabled.
     */
    private void setMax() {
        String max = "";
        boolean isShop = !mBinding.ivSwitch.isSelected();
        if (isShop) {
            max = balance;
        } else {
            max = dBalance;
        }
        if (EMPTY_FLAG.equals(max)) max = "";
        mBinding.etAmount.setText(max);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_transfer;
    }

    /**
     * 标题栏
     */
    @Override
    public String setCenterTitle() {
        return "资金划转";
    }
}

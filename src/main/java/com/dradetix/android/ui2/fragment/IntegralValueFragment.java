/*
 * Shows a paged list of integral records filtered by a status string, and lets the user exchange
 * an active record for balance. newInstance stores the status in the arguments, and getStatus
 * reads it back. The list delegate sends that status, the current page and the page size to
 * getIntegralValueList. Each row with status 2 shows an exchange button. Tapping it chains two
 * dialogs, an exchange confirmation and then a pay password input, whose text is sent with the
 * record id to integralExchange.
 */
package com.dradetix.android.ui2.fragment;

import android.os.Bundle;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.bean.IntegralValueBean;
import com.dradetix.android.ui2.dialog.ExchangeBalanceDialog;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 积分列表
 */

public class IntegralValueFragment extends ListFragment<IntegralValueBean> {
    /**
     * Holds the most recently opened exchange dialog so that the success callback can dismiss it;
     * each tap on an exchange button replaces the reference before that dialog is shown.
     */
    ExchangeBalanceDialog exchangeBalanceDialog;

    /**
     * Stores the filter under the "status" argument key, which getStatus reads later; getStatus
     * relies on the fragment having been created here.
     */
    public static IntegralValueFragment newInstance(String status) {
        IntegralValueFragment fragment = new IntegralValueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    final String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<IntegralValueBean> getListDelegate() {
        return new ListDelegate2<IntegralValueBean>() {

            @Override
            protected Observable<List<IntegralValueBean>> getRequestObservable(boolean isPullToRefresh) {
                // Page and page size are sent as strings, and the status filter is read from the
                // arguments on every request, so refresh and load-more use the same filter.
                return HttpOceanRepository.getSanShengIntegralRepository().getIntegralValueList(getStatus(),String.valueOf(getPage()),String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<IntegralValueBean>(IntegralValueFragment.this.getContext(), R.layout.item_integral_value, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, IntegralValueBean bean, int position) {
                        holder.setText(R.id.tv_total,bean.getIntegral());
                        // The current value is formatted to two decimals by ConvertUtils, while
                        // the exit price is rounded to two places by BigDecimalUtils.round from
                        // its string form.
                        holder.setText(R.id.tv_current_value, ConvertUtils.format(bean.getNow_value(),2));
                        holder.setText(R.id.tv_out_value, BigDecimalUtils.round(bean.getQuit_item_pricing().toString(),2));
                        holder.setText(R.id.tv_start_time,bean.getCreate_time());
                        holder.setText(R.id.tv_end_time,bean.getEstimated_end_time());
                        // Both the exchange button and the blue label depend on status 2; every
                        // other status hides the button and falls to the gray branch below.
                        holder.setVisible(R.id.tv_exchange_balance,bean.getStatus().intValue()==2);
                        holder.setOnClickListener(R.id.tv_exchange_balance, view -> {
                            // Passes the integral and the same two-decimal current value shown in
                            // the row; the lambda runs when the user confirms in this dialog and
                            // opens the password dialog.
                            exchangeBalanceDialog = new ExchangeBalanceDialog(IntegralValueFragment.this.mActivity, bean.getIntegral(),
                                    ConvertUtils.format(bean.getNow_value(),2),
                                    listener -> {
                                        InputPayPwdDialog inputPayPwdDialog = new InputPayPwdDialog(IntegralValueFragment.this.mActivity, true);
                                        inputPayPwdDialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
                                            @Override
                                            public void onInputOk(String text) {
                                                // The entered password text and this row's record id
                                                // go to integralExchange. On success a toast is
                                                // shown, the dialog stored in the field is dismissed
                                                // and getNewDataFromNet is called; no error callback
                                                // is overridden here.
                                                HttpOceanRepository.getSanShengIntegralRepository().integralExchange(bean.getId(),text)
                                                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(IntegralValueFragment.this,IntegralValueFragment.this){
                                                            @Override
                                                            protected void onSuccess(BaseResponse baseResponse) {
                                                                DradetixUtils.toast("兑换成功");
                                                                exchangeBalanceDialog.dismissDialog();
                                                                getNewDataFromNet();
                                                            }
                                                        });
                                            }
                                        });
                                        inputPayPwdDialog.showDialog();
                                    });
                            exchangeBalanceDialog.showDialog();
                        });
                        // The else branch sets the text, background and colour again because row
                        // views are recycled and would otherwise keep the blue styling of an
                        // earlier status 2 row.
                        if(bean.getStatus().intValue()==2){
                            holder.setText(R.id.tv_status,"生效中");
                            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_corner_360dp_bg_blue);
                            holder.setTextColorRes(R.id.tv_status,R.color.color_3D83FF);
                        }else{
                            holder.setText(R.id.tv_status,"无效");
                            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_corner_360dp_bg_gray);
                            holder.setTextColorRes(R.id.tv_status,R.color.text_color_normal);
                        }

                    }
                };
            }

        };
    }

}

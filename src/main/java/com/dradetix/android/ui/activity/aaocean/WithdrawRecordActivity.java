/*
 * Paged list of wallet records from 2000-01-01 to today. It uses the same item layout and row
 * rules as WalletOceanActivity2 but has no item taps. Its ListDelegate subscribes to the request
 * itself in requestNetData and forwards the outcome, with that call's isRefresh flag, to
 * onNetResponseSuccess or onNetResponseError. isShowLine returns true.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *  描述：提现记录页面
 */
@SuppressWarnings("unchecked")
public class WithdrawRecordActivity extends ListActivity<WalletRecordItemBean> {

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "钱包账单";
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Unlike WalletOceanActivity2, this keeps the superclass initData.
        super.initData();
    }

    @Override
    protected ListDelegate<WalletRecordItemBean> getListDelegate() {
        return new ListDelegate<WalletRecordItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Same query as WalletOceanActivity2: page and size from the delegate, a fixed
                // start date, today as the end date, and an empty last argument.
                HttpOceanRepository.getWalletRepository().getWalletRecordList(getPage(), getPageSize(), "2000-01-01", TimeUtils.getYeayMonthDay(System.currentTimeMillis()), "")
                        .subscribe(new BaseHandleSubscriber<List<WalletRecordItemBean>>(WithdrawRecordActivity.this) {
                            @Override
                            protected void onSuccess(List<WalletRecordItemBean> list) {
                                // Hands back the isRefresh value of the call that started this
                                // request, which the anonymous subscriber captures.
                                onNetResponseSuccess(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber's error handling runs first; then the
                                // delegate receives the error with the same isRefresh flag.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // No click listener is attached, unlike in WalletOceanActivity2, so tapping a row
                // does nothing.
                return new CommonAdapter<WalletRecordItemBean>(WithdrawRecordActivity.this, R.layout.item_wallet_record, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, WalletRecordItemBean itemBean, int position) {

                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvStatus = holder.getView(R.id.tv_status);

                        tvTitle.setText(itemBean.getTitle());
                        tvTime.setText(itemBean.getCreated_at());
                        // Only states -1, 0 and 1 set a label. Any other value clears tvStatus so
                        // a recycled row does not keep its previous label.
                        switch (itemBean.getState()) {
                            case -1:
                                tvStatus.setText("失败");
                                break;
                            case 0:
                                tvStatus.setText("等待中");
                                break;
                            case 1:
                                tvStatus.setText("成功");
                                break;
                            default:
                                tvStatus.setText("");
                                break;
                        }

                        // Type "1" gets "+" and a selected tvNumber; anything else, null included,
                        // gets "-". For example, amount 5 shows "+5" or "-5".
                        if("1".equals(itemBean.getType())){
                            tvNumber.setText("+" + itemBean.getAmount());
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + itemBean.getAmount());
                            tvNumber.setSelected(false);
                        }
                    }
                };
            }
        };
    }
}

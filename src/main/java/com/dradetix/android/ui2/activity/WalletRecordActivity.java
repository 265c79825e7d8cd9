/*
 * Shows a paged list of wallet records through ListActivity, whose delegate supplies both the
 * request and the adapter. Each page is requested with the delegate's page and page size, for the
 * dates from a fixed start up to today, and an empty last argument. Rows show a title, a time, a
 * state label and a signed amount. Tapping a row opens the detail screen for that record.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description：钱包账单
 */
public class WalletRecordActivity extends ListActivity<WalletRecordItemBean> {

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ListDelegate<WalletRecordItemBean> getListDelegate() {
        return new ListDelegate2<WalletRecordItemBean>() {
            @Override
            protected Observable<List<WalletRecordItemBean>> getRequestObservable(boolean isRefresh) {
                // The end date is today's date, formatted by TimeUtils from the current clock, so
                // every request, page loads included, covers records up to the day it is sent.
                return HttpOceanRepository.getWalletRepository()
                        .getWalletRecordList(getPage(), getPageSize(), "2000-01-01",  TimeUtils.getYeayMonthDay(System.currentTimeMillis()), "");
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is bound to mListData, the list the activity shares with the
                // delegate, so it shows whatever has been loaded into that list.
                CommonAdapter adapter = new CommonAdapter<WalletRecordItemBean>(WalletRecordActivity.this, R.layout.item_wallet_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, WalletRecordItemBean bean, int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvStatus = holder.getView(R.id.tv_status);

                        tvTitle.setText(bean.getTitle());
                        tvTime.setText(bean.getCreated_at());

                        // State -1 maps to failed, 0 to waiting and 1 to success. Any other value
                        // clears the status text, so a recycled row does not keep its old label.
                        switch (bean.getState()) {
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

                        // Type "1" is shown as income, with a plus sign and the selected state for
                        // the layout to style. Any other value, null included, gets a minus sign.
                        // Example: amount 12.5 with type "1" shows "+12.5".
                        if ("1".equals(bean.getType())) {
                            tvNumber.setText("+" + bean.getAmount());
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + bean.getAmount());
                            tvNumber.setSelected(false);
                        }
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The item is read from the adapter's data at the clicked position, and
                        // its id is passed to the detail screen with the
                        // "WALLET_ORDER_RECORD_DETAIL" key.
                        WalletRecordItemBean bean = (WalletRecordItemBean) adapter.getDatas().get(position);

                        AccountBookDetailActivity.start(WalletRecordActivity.this, "WALLET_ORDER_RECORD_DETAIL", bean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });

                return adapter;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any screen started for a result
        // reloads the list from the network.
        if (resultCode == RESULT_OK) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    public String setCenterTitle() {
        return "钱包账单";
    }
}

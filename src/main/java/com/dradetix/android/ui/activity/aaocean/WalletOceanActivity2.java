/*
 * Wallet screen that lists wallet records under a header showing the total and available balance.
 * ListDelegate2 supplies the rows: for each page it is given an Observable covering records from
 * 2000-01-01 to today, plus an adapter that renders each record and opens its detail on tap. The
 * header is refreshed from the server on every onResume. The list is reloaded only when a screen
 * launched for a result returns RESULT_OK. The three buttons lead to recharge, withdraw and
 * WalletOceanActivity.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

@SuppressWarnings("unchecked")
public class WalletOceanActivity2 extends ListActivity<WalletRecordItemBean> {


    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_available)
    TextView tvAvailable;

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }


    @Override
    public String setCenterTitle() {
        return "我的钱包";
    }

    @Override
    public String setRightText() {
        return "提现说明";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Uses article type 4, the same value WalletOceanActivity passes from its own right
        // button.
        ArticleDetailsActivity.start(this, 4);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * The empty body means the superclass initData does not run from here; the header loads in
     * onResume instead.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected ListDelegate<WalletRecordItemBean> getListDelegate() {
        // ListDelegate2 is handed an Observable to run. By contrast, the ListDelegate in
        // WithdrawRecordActivity subscribes itself and reports the results.
        return new ListDelegate2<WalletRecordItemBean>() {
            @Override
            protected Observable<List<WalletRecordItemBean>> getRequestObservable(boolean isRefresh) {
                // isRefresh is not read. Page and size come from getPage and getPageSize, the end
                // date is today formatted by TimeUtils, and the last argument is an empty string.
                return  HttpOceanRepository.getWalletRepository().getWalletRecordList(getPage(), getPageSize(), "2000-01-01", TimeUtils.getYeayMonthDay(System.currentTimeMillis()), "");
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Takes the inherited mListData as its data list, so the item click below reads
                // records from that same list through getDatas.
                CommonAdapter adapter = new CommonAdapter<WalletRecordItemBean>(WalletOceanActivity2.this, R.layout.item_wallet_record, mListData) {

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

                        // Only type "1" gets a plus sign and a selected tvNumber; any other type,
                        // null included, gets a minus. For example, amount 5 shows "+5" for type
                        // "1" and "-5" for type "2".
                        if("1".equals(itemBean.getType())){
                            tvNumber.setText("+" + itemBean.getAmount());
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + itemBean.getAmount());
                            tvNumber.setSelected(false);
                        }
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Looks up the record at the clicked position and opens its detail under
                        // the "WALLET_ORDER_RECORD_DETAIL" key with the record's id.
                        WalletRecordItemBean itemBean = (WalletRecordItemBean) adapter.getDatas().get(position);
                        AccountBookDetailActivity.start(WalletOceanActivity2.this, "WALLET_ORDER_RECORD_DETAIL", itemBean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocean_wallet2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balances update after returning from any launched screen,
        // including WalletOceanActivity, which is not started for a result.
        getUserInfo();
    }

    private void getUserInfo(){
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // Shows the preformatted strings from UserInfoBean instead of formatting
                        // raw numbers here.
                        tvTotal.setText(bean.getFormatTotal());
                        tvAvailable.setText(bean.getFormatBalance());
                    }
                });
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_withdraw_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // Request codes 100 and 101 are not distinguished in onActivityResult; a RESULT_OK
                // from either one reloads the list.
                startActivityForResult(new Intent(this, WalletRechargeActivity.class), 100);
                break;
            case R.id.tv_withdraw:
                startActivityForResult(new Intent(this, WalletWithdrawActivity.class), 101);
                break;
            case R.id.tv_withdraw_alipay:
                // Started without a result, so returning from it refreshes only the header,
                // through onResume, and not the list.
                DradetixUtils.startActivity(WalletOceanActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, and a result other than RESULT_OK leaves the list unchanged.
        if(resultCode == RESULT_OK){
            //充值或提现成功，刷新页面
            mListDelegate.getNewDataFromNet();
        }
    }
}

/*
 * Shows a paged history of subscription voucher records with the current voucher total, and offers
 * two actions: transferring vouchers to another account, and exchanging them after the
 * exchangeable value is fetched. ListActivity drives paging through the ListDelegate that
 * getListDelegate returns. requestNetData loads one page, passes the rows to onNetResponseSuccess
 * and writes the total into tvNumber. The list reloads on every onResume and after each successful
 * transfer or exchange, so the history and total follow the server after any change made from this
 * screen.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyAssetBean;
import com.dradetix.android.entity.groupby.SubscribeCardBean;
import com.dradetix.android.entity.groupby.SubscribeCardItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.ToRedIncomeDialog;
import com.dradetix.android.ui.dialog.TransferSubscribeCardDialog;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.LoadPageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SubscribeCardActivity extends ListActivity<SubscribeCardItemBean> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    /**
     * Bound but hidden in initView, because this screen shows only the single total in tvNumber.
     */
    @BindView(R.id.tv_number_usable)
    TextView tvNumberUsable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_card;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    /**
     * Refreshing here rather than in initData also covers returning from
     * TransferCardSuccessActivity or any other screen, so the total is re-read each time the
     * activity comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mListDelegate.startRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast requires iv_back's parent in activity_product_card to be a LinearLayout; any
        // other parent throws ClassCastException. With isTranslateStatusBar returning true,
        // content draws under the status bar, so the top margin is set to the status bar height to
        // push the back button below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.topMargin = DradetixUtils.getStatusBarHeight(this);
        tvNumberUsable.setVisibility(View.GONE);
        // The layout is shared, so the title and both action labels are written here instead of
        // being taken from the layout's own text.
        tvCardType.setText("我的认购券");
        tvAction1.setText("转至我的一亩海");
        tvAction2.setText("兑换银贝");
    }

    @Override
    protected ListDelegate<SubscribeCardItemBean> getListDelegate() {
        // The anonymous delegate is the bridge to ListActivity: the base class calls
        // requestNetData with the refresh flag, and the response is handed back through
        // onNetResponseSuccess or onNetResponseError with that same flag.
        return new ListDelegate<SubscribeCardItemBean>() {
            @Override
            public LoadPageView getLoadPageView() {
                return super.getLoadPageView();
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                // getPage and getPageSize come from the delegate's paging state, so a refresh and
                // a load-more request differ only in the page number sent.
                HttpOceanRepository.getShopRepository().getSubscribeCardList(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<SubscribeCardBean>(SubscribeCardActivity.this) {
                            @Override
                            protected void onSuccess(SubscribeCardBean subscribeCardBean) {
                                onNetResponseSuccess(subscribeCardBean.getList(), isRefresh);
                                // Concatenating with an empty string makes the String overload of
                                // setText run, so a numeric count is shown as text and not looked
                                // up as a string resource id.
                                SubscribeCardActivity.this.tvNumber.setText("" + subscribeCardBean.getNum());
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Calling super first keeps the subscriber's default error
                                // handling; onNetResponseError then lets the list leave its
                                // loading state for this page.
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built over mListData, the list the delegate fills, so it shows
                // whatever rows the latest responses have added.
                return new CommonAdapter<SubscribeCardItemBean>(SubscribeCardActivity.this,
                        R.layout.item_buy_card, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, SubscribeCardItemBean data, int position) {
                        holder.setText(R.id.tv_title, data.getContent());
                        holder.setText(R.id.tv_time, data.getAdd_time());
                        // Only the exact type string "in" counts as incoming; every other value is
                        // shown as outgoing. For example, number 5 with type "in" renders "+5" and
                        // the view is selected, while any other type renders "-5" and the view is
                        // not selected.
                        boolean isPositive = data.getNumber_type().equals("in");
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        // The selected state lets the view's state-based styling tell incoming
                        // rows from outgoing ones without setting colors in code.
                        tvNumber.setSelected(isPositive);
                        tvNumber.setText((isPositive ? "+" : "-") + data.getNumber());
                    }
                };
            }
        };
    }

    @OnClick({R.id.iv_back, R.id.tv_action1, R.id.tv_action2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action1:
                // The dialog collects the recipient account, the count and the password. The
                // request takes them in a different order (number, password, account), so keep
                // that order if the call changes.
                new TransferSubscribeCardDialog(this, new TransferSubscribeCardDialog.DialogClickListener() {
                    @Override
                    public void onConfirm(String account, int number, String password) {
                        HttpOceanRepository.getShopRepository()
                                .transferSubscribeCard(number, password, account)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(SubscribeCardActivity.this,
                                        SubscribeCardActivity.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse baseResponse) {
                                        // The success screen opens on top, and the list is also
                                        // reloaded here. onResume reloads it again when the user
                                        // comes back.
                                        DradetixUtils.startActivity(TransferCardSuccessActivity.class);
                                        SubscribeCardActivity.this.mListDelegate.getNewDataFromNet();
                                    }
                                });
                    }
                }).showDialog();
                break;
            case R.id.tv_action2:
                // The exchangeable value is fetched first, with a progress indicator, and only
                // then is the exchange dialog shown with that value. If the request fails, no
                // dialog opens.
                HttpOceanRepository.getShopRepository()
                        .getGroupBuyTransferAsset()
                        .subscribe(new BaseHandleProgressSubscriber<GroupBuyAssetBean>(this, this) {
                            @Override
                            protected void onSuccess(GroupBuyAssetBean bean) {
                                SubscribeCardActivity.this.showExchangeDialog(bean.getAdoption_voucher_value());
                            }
                        });
                break;
        }
    }

    /**
     * Opens the exchange dialog with the fixed argument 2 and the fetched value. On confirm, it
     * sends the exchange request with the entered count and payment password.
     */
    private void showExchangeDialog(String adoptionVoucherValue) {
        new ToRedIncomeDialog(this, 2, adoptionVoucherValue, new ToRedIncomeDialog.DialogClickListener() {
            @Override
            public void onConfirm(int number, String payPwd) {
                HttpOceanRepository.getShopRepository()
                        .groupAdoptionVoucherExchange(number, payPwd)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(SubscribeCardActivity.this, SubscribeCardActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                // The server's message is shown as returned, and the list is
                                // reloaded so the new total and records appear.
                                DradetixUtils.toast(baseResponse.getMessage());
                                SubscribeCardActivity.this.mListDelegate.getNewDataFromNet();
                            }
                        });
            }
        }).showDialog();
    }
}

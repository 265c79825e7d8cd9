/*
 * Wallet home screen that routes taps to other screens. initView wires the layout's own title bar
 * (back arrow, right-hand text) and each tile to an activity, a web page, the QR scanner or the
 * bank-card list. It loads no data itself, since initData is empty. Results from the screens it
 * starts all end up in onActivityResult, which hands them to QrCodeUtils.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityWalletSanshengBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.WithdrawRecordActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui2.dialog.RateDialog;
import com.dradetix.android.utils.QrCodeUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class WalletSanShengActivity extends TitleBarBindingActivity<ActivityWalletSanshengBinding> {


    /**
     * Filled by WalletSanShengActivity_ViewBinding through ButterKnife, separately from the
     * data-binding views reached through mBinding.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private UserInfoBean userInfoBean;
    private boolean isShowDialog;
    private RateDialog rateDialog;


    @Override
    public boolean isUseTitleBar() {
        // False because the layout carries its own myTitleBar, which initView sets up by hand.
        return false;
    }


    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_sansheng;
    }

    @Override
    public String setRightText() {
        return "提现说明";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        ArticleDetailsActivity.start(this,4);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


        mBinding.myTitleBar.setLeftDrawable(R.mipmap.topbar_back_white);
        mBinding.myTitleBar.setLeftClick(view -> finish());
        mBinding.myTitleBar.getRightTextView().setOnClickListener(v -> ArticleDetailsActivity.start(this,4));


        mBinding.llWalletDetail.setOnClickListener(v -> {
            DradetixUtils.startActivity(WithdrawRecordActivity.class);
        });
        mBinding.llWalletRecharge.setOnClickListener(v -> {
            Intent intent=new Intent(this, WalletRechargeActivity.class);

            // Request code 100 comes back through onActivityResult, which passes it to QrCodeUtils
            // like any other result.
            startActivityForResult(intent,100);


        });

        mBinding.llWalletWithdraw.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, WalletWithdrawActivity.class),101);

        });

        mBinding.llWalletReceive.setOnClickListener(v -> {
            startActivity(new Intent(this, WalletReceiveActivity.class));
        });

        mBinding.llWalletSend.setOnClickListener(v -> {
            startActivity(new Intent(this, WalletSendActivity.class));
        });

        mBinding.llTransfer.setOnClickListener(v -> {
            startActivity(new Intent(this, WalletTransferActivity.class));
        });

        mBinding.llFundTransfer.setOnClickListener(v -> WebActivity.start(18000));

        mBinding.ivExchange.setOnClickListener(v -> {

        });

        mBinding.llScan.setOnClickListener(v -> {
            // The scan result returns through onActivityResult, where QrCodeUtils receives it.
            QrCodeUtils.startScan(WalletSanShengActivity.this, null);
        });

        mBinding.llBankCard.setOnClickListener(v -> {
             // Uses the top activity from AppManager as the context rather than this instance, and
             // passes true as the second argument.
             IncomeWayListActivity.start(AppManager.getAppManager().getTopActivity(), true);
        });

        // INVISIBLE hides the card but keeps its space in the layout, unlike GONE.
        mBinding.cardZjhz.setVisibility(View.INVISIBLE);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so the scan from llScan and the recharge and
        // withdraw requests all arrive here.
        QrCodeUtils.handleQrCodeResultWithAction(requestCode, resultCode, data);

    }
}

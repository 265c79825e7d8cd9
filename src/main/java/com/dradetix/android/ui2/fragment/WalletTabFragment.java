/*
 * Connects each entry on the wallet tab to the screen it opens, and fills the tab's banner from
 * cached adverts. initView binds the inflated layout and attaches one click listener per entry.
 * initData then reads that same binding, so it depends on initView having run first. Recharge and
 * withdraw are started for a result with request codes 100 and 101. onActivityResult passes every
 * returned result, including those two, to the QR code handler.
 */
package com.dradetix.android.ui2.fragment;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dradetix.android.R;
import com.dradetix.android.databinding.FragmentWalletSanshengBinding;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.LifeServiceActivity;
import com.dradetix.android.ui2.activity.OperateSearchActivity;
import com.dradetix.android.ui2.activity.TransferActivity;
import com.dradetix.android.ui2.activity.WalletReceiveActivity;
import com.dradetix.android.ui2.activity.WalletSendActivity;
import com.dradetix.android.ui2.activity.WalletWithdrawActivity;
import com.dradetix.android.utils.QrCodeUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

/**
 * Every listener below reaches its views through the one binding created in initView.
 */
public class WalletTabFragment extends BaseFragment {
    /**
     * Null until initView assigns it, and initData dereferences it without a null check.
     */
    private FragmentWalletSanshengBinding mBinding;
    @Override
    protected void initView(View view) {
        // Binds to the content view that already exists instead of inflating a new one, so the
        // listeners attach to the views the fragment actually shows.
        mBinding = DataBindingUtil.bind(getContentView());
        // Request code 100 marks the recharge result when it returns to this fragment's
        // onActivityResult.
        mBinding.llWalletRecharge.setOnClickListener(v->
        startActivityForResult(new Intent(mActivity, WalletRechargeActivity.class), 100));

        // Request code 101 marks the withdraw result, but nothing in this class branches on 100 or
        // 101; both go to the QR handler with all other results.
        mBinding.llWalletWithdraw
                .setOnClickListener(v->startActivityForResult(new Intent(mActivity,
                        WalletWithdrawActivity.class), 101));

        // Receive and transfer build an Intent from mActivity, while send, life service, account
        // and search pass only a class to DradetixUtils.startActivity.
        mBinding.llWalletReceive.setOnClickListener(v->startActivity(new Intent(mActivity,
                        WalletReceiveActivity.class)));

        mBinding.llWalletSend.setOnClickListener(v->
                DradetixUtils.startActivity(WalletSendActivity.class));

        mBinding.llTransfer.setOnClickListener(v->startActivity(new Intent(mActivity,
                        TransferActivity.class)));

        //资金划转
        mBinding.llFundTransfer.setOnClickListener(v->{
            WebActivity.start(18000);
        });

        //扫码
        mBinding.llScan.setOnClickListener(v-> QrCodeUtils.startScan(mActivity, this));

        //查看卡包
        mBinding.llWalletBankCard.setOnClickListener(v ->
                IncomeWayListActivity.start(AppManager.getAppManager().getTopActivity(), true));

        //查看钱包余额
        mBinding.llWalletBalance.setOnClickListener(v->BalanceActivityNoWebsocket.start(mActivity));

        //生活缴费
        mBinding.llLifeService.setOnClickListener(v->
                DradetixUtils.startActivity(LifeServiceActivity.class));

        //客服
        mBinding.ivService.setOnClickListener(v-> {
            // The helper id is read on every tap and is not cached in the fragment.
            long serviceImId = HttpRepository.getSystemRepository().getSystemImHelperId();
            // A zero id means no customer service account is configured, so the chat opens only
            // for a non-zero id; otherwise a toast reports that the customer service settings
            // could not be loaded.
            if (0L != serviceImId) {
                // Uses the top activity from AppManager as the launching context, not mActivity.
                ChatActivity.startSingleChat(AppManager.getAppManager().getTopActivity(), serviceImId);
            } else {
                DradetixUtils.toast("获取客服配置失败");
            }
        });

        //点击头像个人中心
        mBinding.ivAccount.setOnClickListener(v->
                DradetixUtils.startActivity(UserInfoActivity.class));

        //搜索
        mBinding.tvSearch.setOnClickListener(v->DradetixUtils.startActivity(OperateSearchActivity.class));
    }

    @Override
    protected void initData() {
        // The adverts come only from ObCacheManager, with no request made here, so the banner
        // shows whatever the cache holds when initData runs.
        List list = ObCacheManager.getInstance().getAdvertListForWalletTab();
        // A null list leaves the banner with no adapter, while an empty list still gets one.
        if (null != list){
            mBinding.banner.setAdapter(new CommBannerAdapter(list));
        }
    }

    @Override
    protected int getLayoutId() {
        // FragmentWalletSanshengBinding is generated from this layout, so the layout id and the
        // binding class used in initView must change together.
        return R.layout.fragment_wallet_sansheng;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so base handling is kept. Every result is then handed on whatever its
        // request code, and the QR handler is left to decide which codes belong to it.
        super.onActivityResult(requestCode, resultCode, data);
        //扫码处理
        QrCodeUtils.handleQrCodeResultWithAction(requestCode, resultCode, data);
    }
}

/*
 * Shows the user's wallet balance in a header above a paged bill list. The header is filled from
 * the cached user at startup and again from the server on every onResume. Its date filter calls
 * back into onDateFilter, which reloads the list, and its filter times go into each bill request.
 * Paging continues from the id of the last loaded bill.
 */
package com.dradetix.android.ui.fragment.wallet;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.wallet.BillListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.widget.view.WalletBalanceHeaderView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

/**
 * 钱包-余额：头部显示余额和日期筛选，下面是账单列表（按最后一条的 id 分页）
 */
public class WalletBalanceFragment extends ListFragment<BillListBean>
        implements WalletBalanceHeaderView.OnDateFilterListener {

    /**
     * Assigned after super.initView; the null checks below cover any call made while it is still
     * unset.
     */
    private WalletBalanceHeaderView mHeaderView;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mHeaderView = new WalletBalanceHeaderView(mActivity);
        // The header reports filter changes to this fragment, which restarts the list with the new
        // range.
        mHeaderView.setDateFilterListener(this);
        mListDelegate.addHeaderView(mHeaderView);
        UserInfoBean user = AppUtils.getCurrentUser();
        // 登录返回的用户可能不带钱包，余额等 refreshBalance 取回后再显示
        if (user != null && user.getWallet() != null) {
            mHeaderView.setupBalance(user);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from another
        // screen.
        refreshBalance();
    }

    /**
     * 重新获取当前用户以刷新余额
     */
    private void refreshBalance() {
        HttpRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        if (mHeaderView != null && userInfoBean.getWallet() != null) {
                            mHeaderView.setupBalance(userInfoBean);
                        }
                    }
                });
    }

    @Override
    public void onDateFilter() {
        mListDelegate.getNewDataFromNet();
    }

    @Override
    protected ListDelegate<BillListBean> getListDelegate() {
        return new ListDelegate2<BillListBean>() {

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public long getMaxId() {
                // 下一页从当前最后一条账单之后开始
                if (mListData.isEmpty()) {
                    return 0;
                }
                // An id that is not a plain integer also falls back to 0, which asks for the first
                // page again instead of failing.
                try {
                    return Long.parseLong(mListData.get(mListData.size() - 1).getId());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<BillListBean>(mContext, R.layout.item_wallet_bill, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, BillListBean bill, int position) {
                        holder.setText(R.id.tv_title, bill.getTitle());
                        holder.setText(R.id.tv_time, bill.getCreated_at());
                        // 金额单位为分，负数为支出
                        double amount = 0;
                        try {
                            amount = Double.parseDouble(bill.getAmount());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean income = amount >= 0;
                        // Locale.getDefault makes the decimal separator follow the device locale.
                        holder.setText(R.id.tv_amount, String.format(Locale.getDefault(), "%s%.2f",
                                income ? "+" : "-", Math.abs(amount) / 100d));
                        ((TextView) holder.getView(R.id.tv_amount)).setTextColor(Color.parseColor(income ? "#FF6A00" : "#333333"));
                    }
                };
            }

            @Override
            protected Observable<List<BillListBean>> getRequestObservable(boolean pullToRefresh) {
                // Pull-to-refresh always starts from 0, while loading more passes the last bill's
                // id; the date range comes from the header's current selection, or null when there
                // is no header.
                long after = pullToRefresh ? 0 : getMaxId();
                return HttpRepository.getWalletRepository().getBillList(after, getPageSize(), null,
                        mHeaderView == null ? null : mHeaderView.getFirstFilterTime(),
                        mHeaderView == null ? null : mHeaderView.getLastFilterTime());
            }
        };
    }
}

/*
 * Lists the user's saved payout accounts, all kinds or bank cards only depending on the "bank"
 * extra. A ListDelegate2 loads them in a single request with no paging. The title-bar add button
 * opens AddIncomeWayActivity directly for bank cards, or shows a drop-down of three kinds
 * otherwise, always with request code 100. Any RESULT_OK that comes back reloads the list. Tapping
 * a row returns it to the caller in choose mode, or opens its detail screen.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui2.activity.BankCardDetailActivity;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.LoadPageView;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:收款方式
 */
public class IncomeWayListActivity extends ListActivity<IncomeWayListBean> {
    /**
     * Built on the first tap of the add button and reused for later taps.
     */
    private RightTopMenu mRightTopMenu;

    /**
     * Choose mode: the tapped row comes back to the caller as a Parcelable under "data", with
     * RESULT_OK.
     */
    public static void startChoose(Activity activity, int requestCode, boolean isOnlyBank) {
        Intent intent = new Intent(activity, IncomeWayListActivity.class);
        intent.putExtra("choose", true);
        intent.putExtra("bank", isOnlyBank);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Browse mode: rows open the detail screen instead of returning a result.
     */
    public static void start(Activity activity, boolean isOnlyBank) {
        Intent intent = new Intent(activity, IncomeWayListActivity.class);
        intent.putExtra("choose", false);
        intent.putExtra("bank", isOnlyBank);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_add_circle_white;
    }

    @Override
    public String setCenterTitle() {
        return isOnlyBank() ? "银行卡" : "收款方式";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Bank-only mode has just one kind to add, so type 2 is passed directly.
        if (isOnlyBank()) {
            AddIncomeWayActivity.start(this, 2, 100);
        } else {
            showRightTopMenu();
        }
    }

    private void showRightTopMenu() {
        if (mRightTopMenu == null) {
            // Menu order matters, because positions 0, 1 and 2 are passed as the type values
            // AddIncomeWayActivity reads.
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.ic_wechat_small, "微信"));
            menuItems.add(new MenuItem(R.mipmap.ic_wechat_alipay, "支付宝"));
            menuItems.add(new MenuItem(R.mipmap.ic_bank_small, "银行卡"));

            mRightTopMenu = new RightTopMenu.Builder(IncomeWayListActivity.this)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .animationStyle(R.style.RTM_ANIM_STYLE)
                    .menuItems(menuItems)
                    .windowWidth(DradetixUtils.dip2px(IncomeWayListActivity.this, 150))
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            AddIncomeWayActivity.start(IncomeWayListActivity.this, position, 100);
                        }
                    }).build();
        }
        // Anchored under the title bar's right view and shifted 10 dp to the right. This offset
        // and the 150 dp width are converted to pixels for the screen density.
        mRightTopMenu.showAsDropDown(mTitleBar.getRightTextView(),
                DradetixUtils.dip2px(IncomeWayListActivity.this, 10), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK from the add screen (100) or the detail screen
        // (223) reloads the list.
        if (resultCode == RESULT_OK) {
            mListDelegate.startRefresh();
        }
    }

    private boolean isChoose() {
        // Both flags default to false, so an intent without extras shows the full browse list.
        return getIntent().getBooleanExtra("choose", false);
    }

    private boolean isOnlyBank() {
        return getIntent().getBooleanExtra("bank", false);
    }

    @Override
    protected ListDelegate<IncomeWayListBean> getListDelegate() {
        return new ListDelegate2<IncomeWayListBean>() {
            @Override
            protected void loadEmptyView(View emptyView) {
                super.loadEmptyView(emptyView);
                // Only the bank-only empty page gets the card image and a button that opens the
                // bank card form; the general list keeps the default empty page.
                if (isOnlyBank()) {
                    IncomeWayListActivity.this.mListDelegate.getLoadPageView().setEmptyViewImg(R.mipmap.ic_no_card);
                    IncomeWayListActivity.this.mListDelegate.getLoadPageView().setEmptyButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddIncomeWayActivity.start(IncomeWayListActivity.this, 2, 100);
                        }
                    });
                }
            }

            @Override
            protected LoadPageView.Build getLoadPageViewBuilder(ViewGroup loadView) {
                // Bank-only mode swaps in the bind-card empty layout, which loadEmptyView then
                // decorates.
                if (isOnlyBank()) {
                    return super.getLoadPageViewBuilder(loadView)
                            .emptyView(R.layout.layout_page_empty_bind_card);
                }
                return super.getLoadPageViewBuilder(loadView);
            }

            @Override
            protected Observable<List<IncomeWayListBean>> getRequestObservable(boolean isRefresh) {
                // isRefresh is ignored: every load fetches the whole list, filtered by passing the
                // bank-only flag to the repository.
                return HttpRepository.getWalletRepository().getIncomeWayList(isOnlyBank());
            }

            @Override
            public boolean isEnableLoadMore() {
                // Paging is off, so a load never needs to know whether it is a refresh.
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<IncomeWayListBean> adapter = new CommonAdapter<IncomeWayListBean>(mContext, R.layout.item_income_way, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, IncomeWayListBean bean, int position) {
                        ImageView iv = holder.getView(R.id.iv);
                        // getTypeIcon supplies a drawable resource id, which is resolved again for
                        // each bound row.
                        iv.setImageDrawable(IncomeWayListActivity.this.getResources().getDrawable(bean.getTypeIcon()));
                        holder.setText(R.id.tv_type, bean.getTypeText());
                        holder.setText(R.id.tv_name, bean.truename);
                        holder.setText(R.id.tv_account, bean.getAccountName());
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes mListData directly, so it relies on the adapter
                        // showing that same list. The bean is cast to Parcelable for the intent
                        // extra.
                        if (isChoose()) {
                            Intent intent = new Intent();
                            intent.putExtra("data", (Parcelable) mListData.get(position));
                            IncomeWayListActivity.this.setResult(RESULT_OK, intent);
                            IncomeWayListActivity.this.finish();
                        } else {
                            Intent intent = new Intent(IncomeWayListActivity.this, BankCardDetailActivity.class);
                            intent.putExtra("item", (Parcelable) mListData.get(position));
                            // Request 223 for the detail screen; an OK result from it reloads the
                            // list through onActivityResult.
                            IncomeWayListActivity.this.startActivityForResult(intent, 223);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning true consumes the long press, so it is not also handled as a
                        // click.
                        return true;
                    }
                });
                return adapter;
            }
        };
    }

    /**
     * On success the server message is shown as a toast. The bean is then removed from the
     * delegate's data with List.remove(Object), which matches by equals, before refreshData runs.
     */
    private void deleteIncomeWay(IncomeWayListBean way) {
        HttpRepository.getWalletRepository().deleteIncomeWay(way)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        DradetixUtils.toast(data.getMessage());
                        IncomeWayListActivity.this.mListDelegate.getListData().remove(way);
                        IncomeWayListActivity.this.mListDelegate.refreshData();
                    }
                });
    }
}

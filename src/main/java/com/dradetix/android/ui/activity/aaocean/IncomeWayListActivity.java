/*
 * Shows a list of income ways through the shared list base class. A ListDelegate supplies the data
 * request, the row adapter over mListData and the empty-page look. The title bar's right image
 * opens a drop-down menu that is built once and kept in mRightTopMenu. Picking an entry starts
 * AddIncomeWayActivity with the entry's position and REQUEST_CODE_ADD_INCOME_WAY, so any result
 * for that launch comes back through onActivityResult.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现方式管理
 */
public class IncomeWayListActivity extends ListActivity<IncomeWayListBean> {

    /**
     * Request code handed to AddIncomeWayActivity.start from the menu; a result for that launch
     * reaches onActivityResult with this value.
     */
    public static final int REQUEST_CODE_ADD_INCOME_WAY = 100;
    /**
     * Created on the first right-image tap and reused after that, so the menu items and click
     * listener are built only once per activity.
     */
    private RightTopMenu mRightTopMenu;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ListDelegate<IncomeWayListBean> getListDelegate() {
        return new ListDelegate<IncomeWayListBean>() {
            @Override
            public void requestNetData(boolean clearAllList) {
                // Builds a new list with no entries on each call and reports it as a successful
                // response, forwarding clearAllList unchanged.
                final List<IncomeWayListBean> data = new ArrayList<>();
                onNetResponseSuccess(data, clearAllList);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Each row is inflated from item_income_way and bound in convert, with mListData
                // as the adapter's data source.
                return new CommonAdapter<IncomeWayListBean>(IncomeWayListActivity.this, R.layout.item_income_way, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, IncomeWayListBean data, int position) {
                        // Row views are looked up through the ViewHolder; data and position for
                        // this row are passed in alongside them.
                        final LinearLayout llContainer = holder.getView(R.id.ll_container);
                        final TextView tvType = holder.getView(R.id.tv_type);
                        final TextView tvName = holder.getView(R.id.tv_name);
                        final TextView tvAccount = holder.getView(R.id.tv_account);
                        final ImageView ivQrCode = holder.getView(R.id.iv_qr_code);


                    }
                };
            }


            @Override
            protected void loadEmptyView(View rootView) {
                super.loadEmptyView(rootView);
                // Runs after super.loadEmptyView so the base setup is in place before the empty
                // image is replaced.
                mListDelegate.getLoadPageView().setEmptyViewImg(R.mipmap.ic_empty_withdraw);
                mListDelegate.getLoadPageView().setEmptyViewText("", "");
            }
        };
    }

    @Override
    public void setRightClick() {
        // Base handling runs first, then the drop-down is shown.
        super.setRightClick();
        showRightTopMenu();
    }

    /**
     * 展示右上角菜单
     */
    private void showRightTopMenu() {
        // The null check makes the builder run only on the first tap; later taps reuse the same
        // menu.
        if (mRightTopMenu == null) {
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.ic_wechat, "微信"));
            menuItems.add(new MenuItem(R.mipmap.ic_alipay, "支付宝"));
            mRightTopMenu = new RightTopMenu.Builder(this)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .animationStyle(R.style.RTM_ANIM_STYLE)
                    .menuItems(menuItems)
                    .windowWidth(DradetixUtils.dip2px(this, 150))
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // position is the index in menuItems, 0 for the first entry and 1 for
                            // the second, and is passed on as the second argument.
                            AddIncomeWayActivity.start(IncomeWayListActivity.this, position, REQUEST_CODE_ADD_INCOME_WAY);
                        }
                    })
                    .build();
        }
        // Shown on every tap, anchored to the title bar's right view and shifted 10 dp along x.
        mRightTopMenu.showAsDropDown(mTitleBar.getRightTextView(), DradetixUtils.dip2px(this, 10), 0);
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }


    @Override
    public String setCenterTitle() {
        return "提现方式管理";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_add;
    }
}

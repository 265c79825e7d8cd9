/*
 * Shows a fixed set of ten trading servers as a two-column grid of logos. No request is made: the
 * list delegate's data source is a locally built list wrapped in an Observable. The adapter draws
 * each entry from the same mListData the delegate fills.
 */
package com.dradetix.android.ui2.activity;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.ui2.bean.ServerBean;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseTradeServerActivity extends ListBindingActivity<ServerBean, ViewDataBinding> {

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "请选择服务器地址";
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<ServerBean> getListDelegate() {
        // ListDelegate2 takes its data from getRequestObservable instead of a hand-written
        // request, which keeps this class to data, layout and adapter.
        return new ListDelegate2<ServerBean>() {
            @Override
            protected Observable<List<ServerBean>> getRequestObservable(boolean isRefresh) {
                List<ServerBean> list = new ArrayList<>();
                list.add(new ServerBean("易信", R.mipmap.icon_trade_easy_markets));
                list.add(new ServerBean("易汇", R.mipmap.icon_trade_eight_cap));
                list.add(new ServerBean("富拓", R.mipmap.icon_trade_fxtm));
                list.add(new ServerBean("ICMarkets", R.mipmap.icon_trade_icmarkets));
                list.add(new ServerBean("RoboForex", R.mipmap.icon_trade_robo_forex));
                list.add(new ServerBean("智汇", R.mipmap.icon_trade_think_markets));
                list.add(new ServerBean("众汇", R.mipmap.icon_trade_we_trade));
                list.add(new ServerBean("XM外汇", R.mipmap.icon_trade_xm));
                list.add(new ServerBean("德璞资本", R.mipmap.icon_trade_doo_prime));
                list.add(new ServerBean("福瑞斯", R.mipmap.icon_trade_forex_club));

                return Observable.just(list);
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                // Two columns, so the ten entries fill five rows.
                return new GridLayoutManager(mContext, 2);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is backed by mListData itself, so entries the delegate puts there
                // appear without copying.
                return new CommonAdapter<ServerBean>(ChooseTradeServerActivity.this, R.layout.item_trade_choose_server, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ServerBean serverBean, int position) {
                        // Only the logo is drawn for each server; the name passed to ServerBean is
                        // not shown by this row.
                        ImageView ivLogo = holder.getView(R.id.iv_logo);
                        ivLogo.setImageResource(serverBean.getServerImageRes());
                    }
                };
            }
        };
    }
}

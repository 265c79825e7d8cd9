/*
 * Hosts the shop cart screen by adding one NShopCartFragment to the shared fragment-container
 * layout. The activity keeps no state and loads no data itself.
 */
package com.dradetix.android.ui.activity.aaocean.shop;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.aaocean.shop.NShopCartFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;

/**
 * 海洋项目新版-购物车
 */
public class NShopCartActivity extends BaseActivity {

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, new NShopCartFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }
}

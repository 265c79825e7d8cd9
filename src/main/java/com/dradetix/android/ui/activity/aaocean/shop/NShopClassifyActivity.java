/*
 * Shows the product category screen under a title bar with a fixed centre title. It adds one
 * NShopClassifyFragment to the shared fragment-container layout and leaves all loading to that
 * fragment.
 */
package com.dradetix.android.ui.activity.aaocean.shop;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.aaocean.shop.NShopClassifyFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 商品分类
 */
public class NShopClassifyActivity extends TitleBarActivity {
    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, new NShopClassifyFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "商品分类";
    }
}

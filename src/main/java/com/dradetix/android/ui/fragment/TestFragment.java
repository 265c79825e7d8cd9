/*
 * Shopping-cart tab on the home screen that reuses NShopCartFragment, hiding the back arrow
 * because a tab has nowhere to go back to.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.aaocean.shop.NShopCartFragment;

/**
 * 首页底部"购物车"Tab：商城购物车，作为Tab时不显示返回按钮
 */
public class TestFragment extends NShopCartFragment {

    @Override
    protected void initView(View contentView) {
        // The parent builds the views first, so iv_back exists before it is hidden.
        super.initView(contentView);
        View back = contentView.findViewById(R.id.iv_back);
        // The null check keeps this working if the layout has no back button.
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }
}

/*
 * Placeholder page that shows only the static fragment_function_close layout for features that are
 * not available.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.fragment.BaseFragment;

/**
 * 功能暂未开放的占位页
 */
public class FunctionCloseFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function_close;
    }

    /**
     * Nothing to bind; the layout is static.
     */
    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
    }
}

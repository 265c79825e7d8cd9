/*
 * Shows the activity_life_service layout under the 生活服务 title; initView and initData are empty, so
 * the screen does nothing beyond its layout.
 */
package com.dradetix.android.ui2.activity;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityLifeServiceBinding;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

public class LifeServiceActivity extends TitleBarBindingActivity<ActivityLifeServiceBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_service;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 标题栏
     */
    @Override
    public String setCenterTitle() {
        return "生活服务";
    }
}

/*
 * Calendar screen that lets the user pick a date range and hands it back to the caller.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityCalendarSelectBinding;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

/**
 * 选择时间
 */
public class CalendarSelectActivity extends TitleBarBindingActivity<ActivityCalendarSelectBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_select;
    }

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
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The calendar reports both ends of the range at once. They are returned as the
        // "startTime" and "endTime" extras with RESULT_OK, and the screen closes on the first
        // selection.
        mBinding.calendarList.setOnDateSelected((startTime, endTime) -> {
            Intent intent = new Intent();
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public String setCenterTitle() {
        return "选择时间";
    }
}

/*
 * Builds in code a full-width light-grey header holding one grey hint, 请选择举报原因, which asks the
 * user to choose a report reason.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 举报类型列表的头部提示
 */
public class ReportHeaderView extends LinearLayout {

    public ReportHeaderView(Context context) {
        this(context, null);
    }

    public ReportHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 15dp converted to pixels, for example 30px on a density-2.0 screen.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        // The bottom gets half the padding, 15px at that density, so the hint sits closer to what
        // follows below it.
        setPadding(padding, padding, padding, padding / 2);
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        TextView tvTip = new TextView(context);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTip.setTextColor(Color.parseColor("#999999"));
        tvTip.setText("请选择举报原因");
        addView(tvTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}

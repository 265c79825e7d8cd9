/*
 * Lays out a dividend header: a label and a large total-pool figure on top, then a row of two
 * equal-width columns for yesterday's dividend and today's expected amount. Each value view starts
 * as "0". setupRedIncomeData replaces all three values at once, and the private helpers build the
 * labeled columns.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.entity.groupby.RedIncomeAgencyBean;

/**
 * 分红列表头部：分红池总额、昨日分红、今日预计
 */
public class RedIncomeHeaderView extends LinearLayout {

    private TextView tvTotalPool;
    private TextView tvYesterday;
    private TextView tvTodayExpect;

    public RedIncomeHeaderView(Context context) {
        this(context, null);
    }

    public RedIncomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedIncomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        // Label lines are added without keeping a reference; only the value views are stored so
        // they can be updated later.
        addText(this, "分红池总额", 12, Color.parseColor("#999999"));
        tvTotalPool = addText(this, "0", 22, Color.parseColor("#FF6A00"));

        LinearLayout llBottom = new LinearLayout(context);
        llBottom.setOrientation(HORIZONTAL);
        llBottom.setPadding(0, dp(12), 0, 0);
        // Each call appends a new weighted column to llBottom, so the two columns split the row
        // width equally.
        LinearLayout llYesterday = column(llBottom);
        addText(llYesterday, "昨日分红", 12, Color.parseColor("#999999"));
        tvYesterday = addText(llYesterday, "0", 16, Color.parseColor("#333333"));
        LinearLayout llToday = column(llBottom);
        addText(llToday, "今日预计", 12, Color.parseColor("#999999"));
        tvTodayExpect = addText(llToday, "0", 16, Color.parseColor("#333333"));
        addView(llBottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupRedIncomeData(RedIncomeAgencyBean bean) {
        // A null bean leaves the current values on screen, which are "0" at first.
        if (bean == null) {
            return;
        }
        // The total is formatted with two decimals, so 1234.5 becomes "1234.50". The other two
        // values are shown exactly as the bean's strings.
        tvTotalPool.setText(String.format("%.2f", bean.getTotalPoolDouble()));
        tvYesterday.setText(valueOf(bean.getYesterdayDividend()));
        tvTodayExpect.setText(valueOf(bean.getTodayExpect()));
    }

    /**
     * Maps null or empty to "0" so that a missing value does not blank the cell.
     */
    private static String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private LinearLayout column(LinearLayout parent) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // Width 0 with weight 1 shares the parent's width equally with the sibling columns.
        parent.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private TextView addText(LinearLayout parent, String text, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        parent.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

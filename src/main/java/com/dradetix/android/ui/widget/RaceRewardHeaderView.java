/*
 * Shows a fixed title and description header. Both texts are set once in the constructor;
 * setupData only stores the bean and toggles the whole view's visibility, so none of the bean's
 * fields reach the screen here.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.entity.groupby.RaceRewardHeaderBean;

/**
 * 赛马奖励排行头部
 */
public class RaceRewardHeaderView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvDesc;
    private RaceRewardHeaderBean mBean;

    public RaceRewardHeaderView(Context context) {
        this(context, null);
    }

    public RaceRewardHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaceRewardHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16dp to px with a truncating cast; density 2.75, for example, gives 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setText("赛马奖励排行");
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDesc.setTextColor(Color.parseColor("#999999"));
        tvDesc.setText("按推荐业绩排名");
        addView(tvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null bean hides the header as GONE, so it takes no space, and any non-null bean shows it
     * again. getData returns whatever was passed last, including null.
     */
    public void setupData(RaceRewardHeaderBean bean) {
        mBean = bean;
        setVisibility(bean == null ? GONE : VISIBLE);
    }

    public RaceRewardHeaderBean getData() {
        return mBean;
    }
}

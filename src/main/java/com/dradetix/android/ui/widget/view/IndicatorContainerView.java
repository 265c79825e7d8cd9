/*
 * Draws a centered row of page indicators: setupData creates one plain View per page with spacing
 * between them, and onPageSelected gives the selected one its own drawable and width. Drawables
 * and sizes come from styled attributes with dp defaults, and bundled drawables are used when no
 * drawable attribute is set. The scroll callbacks are empty, so only page selection changes the
 * look.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dradetix.android.R;

public class IndicatorContainerView extends LinearLayout {
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private int spacing = 0;//指示符间距,单位px
    private int indicatorWidth = 0;//指示符宽,单位px
    private int indicatorHeight = 0;//指示符高,单位px
    private int indicatorSelectedWidth = 0;//选中指示符宽,单位px

    public IndicatorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.IndicatorContainerView);
        // Attributes are read by index, so the indexes must match the order of entries in the
        // IndicatorContainerView styleable.
        defaultDrawable = arr.getDrawable(0);
        selectedDrawable = arr.getDrawable(1);
        // A spacing of 12 dp at density 2 gives 24 px.
        spacing = arr.getDimensionPixelSize(3, dip2px(12));
        indicatorWidth = arr.getDimensionPixelSize(4, dip2px(7));
        indicatorHeight = arr.getDimensionPixelSize(2, dip2px(7));
        indicatorSelectedWidth = arr.getDimensionPixelSize(5, dip2px(7));


        arr.recycle();

        // Requests full width and content height so the gravity setting can center the row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        if (defaultDrawable == null) {
            defaultDrawable = getResources().getDrawable(R.drawable.bg_indicator_default);
        }
        if (selectedDrawable == null) {
            selectedDrawable = getResources().getDrawable(R.drawable.bg_indicator_selected);
        }

        // One indicator is shown until a caller sets the real page count.
        setupData(1);
    }

    public IndicatorContainerView(Context context) {
        this(context, null);
    }

    public IndicatorContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, so 7 dp at density 1.5 becomes
        // 10.5 + 0.5 = 11 px.
        return (int) (dpValue * scale + 0.5f);
    }


    public void setupData(int size) {
        // Old indicators are removed first, so each call rebuilds the row for the new count.
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            // The last indicator gets no end margin, so the centered row has no trailing gap.
            if (i != size - 1) {
                layoutParams.setMarginEnd(spacing);
            }
            view.setLayoutParams(layoutParams);

            view.setBackground(defaultDrawable);
            addView(view);
        }

        // Marks the first indicator as selected; with a size of 0 the row stays empty and nothing
        // changes.
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setBackground(i == position ? selectedDrawable : defaultDrawable);
            // The width is changed through the existing layout params, and requestLayout makes the
            // new width take effect.
            view.getLayoutParams().width = i == position ? indicatorSelectedWidth : indicatorWidth;
            view.requestLayout();
        }

    }

    public void onPageScrollStateChanged(int state) {
    }

}

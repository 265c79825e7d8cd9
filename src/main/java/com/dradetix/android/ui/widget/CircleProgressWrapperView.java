/*
 * FrameLayout whose constructors all funnel through the three-argument one into initView, which
 * builds a CircleProgressView from this view's context.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CircleProgressWrapperView extends FrameLayout {

    public CircleProgressWrapperView(Context context) {
        this(context, null);
    }

    public CircleProgressWrapperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        CircleProgressView mProgress = new CircleProgressView(getContext());
    }

}

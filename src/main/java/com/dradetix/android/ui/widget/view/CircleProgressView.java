/*
 * Same-named subclass in the view package that adds nothing; each of its three constructors
 * forwards to com.dradetix.android.ui.widget.CircleProgressView, so both names behave alike in
 * layouts.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 发布动态进度圆环，与 {@link com.dradetix.android.ui.widget.CircleProgressView} 相同
 */
public class CircleProgressView extends com.dradetix.android.ui.widget.CircleProgressView {

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

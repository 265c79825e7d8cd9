/*
 * Vertical header that inflates view_header_view into itself and looks up its title text. The one-
 * and two-argument constructors delegate with null attributes and style 0, so initView runs
 * exactly once whichever constructor is used.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradetix.android.R;

/**
 * 任务订单 header
 */
public class TaskOrderHeaderView extends LinearLayout {

    public TaskOrderHeaderView(Context context) {
        this(context,null);
    }

    public TaskOrderHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TaskOrderHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Orientation is set before inflating so the layout's children stack vertically.
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_view, this);
        TextView tvTitle = findViewById(R.id.tv_title);
    }
}

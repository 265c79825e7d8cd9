/*
 * Material-style refresh header from SmartRefreshLayout, colored with the app's primary and accent
 * colors.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dradetix.baseproject.R;
import com.scwang.smartrefresh.header.MaterialHeader;

public class RefreshHeader extends MaterialHeader {

    public RefreshHeader(Context context) {
        this(context, null);
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        // The colors are applied after the superclass constructor has finished its own setup.
        super(context, attrs);
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
    }

}

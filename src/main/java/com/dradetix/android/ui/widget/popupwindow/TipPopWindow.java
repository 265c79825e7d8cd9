/*
 * Shows a short text tip in a wrap-sized, non-focusable popup with a transparent background that
 * closes on an outside touch.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradetix.android.R;

public class TipPopWindow extends PopupWindow {

    /**
     * The root of pop_layout_tip is cast to TextView, so that layout must have a TextView as its
     * root or the constructor throws ClassCastException.
     */
    public TipPopWindow(Activity activity, String content) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置 高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置 焦点
        setFocusable(false);
        //设置 点击外部消失
        setOutsideTouchable(true);
        //设置 背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置 布局视图
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_layout_tip, null);
        ((TextView) view).setText(content);
        setContentView(view);
    }
}

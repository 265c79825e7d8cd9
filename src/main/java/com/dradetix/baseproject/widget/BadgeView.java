/*
 * A TextView styled in its constructor as a round count badge and hidden while it has no text;
 * setBadgeCount sets both the text and the visibility.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 未读数角标：红底白字的圆角标签，数量为 0 时隐藏，超过 99 显示 "99+"
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setSingleLine();
        // Both TextView's setMinWidth and View's setMinimumWidth are set so that a single digit
        // still yields a square, which the half-size corner radius turns into a circle.
        int minSize = DradetixUtils.dip2px(context, 16);
        setMinWidth(minSize);
        setMinHeight(minSize);
        setMinimumWidth(minSize);
        setMinimumHeight(minSize);
        int padding = DradetixUtils.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        // The red pill is applied only when the layout gave no background, so a custom one is
        // kept.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5222D"));
            background.setCornerRadius(minSize / 2f);
            setBackground(background);
        }
        // Hides a badge declared without text until a count arrives.
        if (getText() == null || getText().length() == 0) {
            setVisibility(GONE);
        }
    }

    public void setBadgeCount(int count) {
        // Zero and negatives hide the badge; 5 shows "5" and 150 shows "99+".
        if (count <= 0) {
            setText("");
            setVisibility(GONE);
        } else {
            setText(count > 99 ? "99+" : String.valueOf(count));
            setVisibility(VISIBLE);
        }
    }
}

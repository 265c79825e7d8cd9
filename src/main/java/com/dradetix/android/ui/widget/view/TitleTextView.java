/*
 * Builds a vertical title-over-value pair in code from styled attributes rather than from a
 * layout. The attributes set the texts, sizes and colors, an optional left icon on the title, the
 * value's top margin and boldness, and one alignment shared by both lines. The title stays on one
 * line, ellipsized in the middle within a maximum width. On API 26 and above the value also stays
 * on one line and shrinks its text to fit. setTitleText and setValueText change the texts
 * afterwards.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradetix.android.R;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 标题 + 值
 */
public class TitleTextView extends LinearLayout {

    TextView tvTitle;
    TextView tvValue;

    public TitleTextView(Context context){
        this(context, null);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView);
        // Attributes are read by index into the generated R.styleable.TitleTextView array, so the
        // indices must follow that array's order and shift if attributes are added or removed.
        String title = typedArray.getString(3);
        int ttv_title_size = typedArray.getDimensionPixelSize(5,
                DradetixUtils.sp2px(context, 12));
        int ttv_title_color = typedArray.getColor(4, Color.parseColor("#999999"));
        int ttv_title_icon = typedArray.getResourceId(0, 0);
        int ttv_title_icon_padding = typedArray.getDimensionPixelSize(1,
                0);
        String ttv_value = typedArray.getString(8);
        int ttv_value_size = typedArray.getDimensionPixelSize(10,
                DradetixUtils.sp2px(context, 13));
        int ttv_value_color = typedArray.getColor(9, Color.BLACK);
        int ttv_value_margin_top = typedArray.getDimensionPixelSize(6,
                DradetixUtils.dip2px(context, 4));
        int ttv_align = typedArray.getInteger(7, 0);
        int ttv_value_style = typedArray.getInteger(11, 1);
        int ttv_value_max_width = typedArray.getDimensionPixelSize(2,
                DradetixUtils.dip2px(context, 100));
        // Recycled once every value has been copied out, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        setOrientation(VERTICAL);

        tvTitle = new TextView(context);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 aligns start, 1 aligns end, and any other value centers; the value line repeats the
        // same choice.
        if (ttv_align==0){
            lp1.gravity = Gravity.START;
        } else if (1==ttv_align){
            lp1.gravity = Gravity.END;
        } else {
            lp1.gravity = Gravity.CENTER;
        }
        tvTitle.setLayoutParams(lp1);
        tvTitle.setTextColor(ttv_title_color);
        // Sizes were read as pixels, so the pixel unit keeps them from being scaled a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ttv_title_size);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // The width read at index 2 caps the title, which is then ellipsized in the middle when
        // longer.
        tvTitle.setMaxWidth(ttv_value_max_width);
        tvTitle.setText(title);
        tvTitle.setCompoundDrawablePadding(ttv_title_icon_padding);
        if (ttv_title_icon!=0) {
            // A resource id of 0 means no icon was set, so the title is left without a drawable.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(ttv_title_icon, 0, 0, 0);
        }
        addView(tvTitle);

        tvValue = new TextView(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.topMargin = ttv_value_margin_top;
        if (ttv_align==0){
            lp2.gravity = Gravity.START;
        } else if (1==ttv_align){
            lp2.gravity = Gravity.END;
        } else {
            lp2.gravity = Gravity.CENTER;
        }
        lp2.leftMargin = DradetixUtils.dip2px(context, 8);
        lp2.rightMargin = DradetixUtils.dip2px(context, 8);
        tvValue.setLayoutParams(lp2);
        tvValue.setTextColor(ttv_value_color);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ttv_value_size);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            tvValue.setMaxLines(1);
            // 自动改变大小
            tvValue.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Shrinks from the configured value size down to 10sp, reusing the step granularity
            // that the preceding defaults call set up. The configured size must be larger than
            // 10sp here, since the framework rejects a maximum that is not above the minimum.
            tvValue.setAutoSizeTextTypeUniformWithConfiguration(DradetixUtils.sp2px(context, 10),
                    ttv_value_size, tvValue.getAutoSizeStepGranularity(), TypedValue.COMPLEX_UNIT_PX);
        }
        // Style 1, the default, makes the value bold; any other value uses the normal typeface.
        if (1==ttv_value_style) {
            tvValue.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvValue.setTypeface(Typeface.DEFAULT);
        }
        setValueText(ttv_value);
        addView(tvValue);
    }

    public void setValueText(String value){
        tvValue.setText(value);
    }

    public void setTitleText(String title){
        tvTitle.setText(title);
    }
}

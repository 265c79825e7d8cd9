/*
 * Builds a title bar by inflating a layout into itself, holding a centre title, a left item and
 * two right items, each a TextView. The constructor reads the XML attributes once into the fields
 * and applies them; the left and both right items go through setTextAndImage, which shows an item
 * only when it has text or an image. After that, the public setters change the four TextViews
 * directly and never read the attribute fields again. setRightEnable needs mContext, which is set
 * only once init has returned.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dradetix.baseproject.R;

/**
 * 自定义标题栏
 */
public class TitleBar extends LinearLayout {
    /**
     * Attribute values read in init and used only while init applies them; later setters do not
     * update them.
     */
    private int background, leftTextColor, rightTextColor, rightSecTextColor, titleTextColor;
    private int leftTextSize, rightTextSize, rightSecTextSize, titleTextSize;
    private String leftText, rightText, rightSecText, titleText;
    private int leftDrawable, rightDrawable, rightSecDrawable;
    TextView mTvLeftText, mTvTitleText, mTvRightText, mTvRightSecText;
    /**
     * Opaque black in ARGB form, the text colour used when no colour attribute is given.
     */
    private int defaultColor = 0xFF000000;
    /**
     * Sentinel returned by getResourceId when an image attribute is absent; setTextAndImage
     * compares against it to tell "no image" from a real resource id.
     */
    private int defaultDrawable = -999;
    private Context mContext;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        // Assigned after init, so init must use its context parameter; setRightEnable reads this
        // field.
        mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, inflate returns this bar itself, so the lookups below find
        // children of the bar.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        mTvTitleText = view.findViewById(R.id.tv_center_text);
        mTvLeftText = view.findViewById(R.id.tv_left_text);
        mTvRightText = view.findViewById(R.id.tv_right_text);
        mTvRightSecText = view.findViewById(R.id.tv_right_sec_text);
        //获得自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // The background falls back to the white colour resource when the attribute is missing.
        background = ta.getColor(R.styleable.TitleBar_title_bar_background, ContextCompat.getColor(context, R.color.white));
        titleText = ta.getString(R.styleable.TitleBar_title_text_1);
        leftText = ta.getString(R.styleable.TitleBar_left_text);
        rightText = ta.getString(R.styleable.TitleBar_right_text);
        rightSecText = ta.getString(R.styleable.TitleBar_right_sec_text);
        // All four colours read the same title_text_color attribute, so that one attribute sets
        // the title, left and both right colours together.
        titleTextColor = ta.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        leftTextColor = ta.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        rightTextColor = ta.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        rightSecTextColor = ta.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        // getDimensionPixelSize already returns pixels, which is why these sizes are later applied
        // with COMPLEX_UNIT_PX; the fallback is 16sp for the title and 14sp for the other three.
        titleTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_title_text_size, spToPx(context, 16));
        leftTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_left_text_size, spToPx(context, 14));
        rightTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_right_text_size, spToPx(context, 14));
        rightSecTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_right_sec_text_size, spToPx(context, 14));

        leftDrawable = ta.getResourceId(R.styleable.TitleBar_left_image, defaultDrawable);
        rightDrawable = ta.getResourceId(R.styleable.TitleBar_right_image, defaultDrawable);
        rightSecDrawable = ta.getResourceId(R.styleable.TitleBar_right_sec_image, defaultDrawable);

        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // above first.
        ta.recycle();

        //初始化样式默认样式
        setBackgroundColor(background);
        mTvTitleText.setText(titleText);
        mTvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTvTitleText.setTextColor(titleTextColor);
        setTextAndImage(mTvLeftText, leftText, leftTextSize, leftTextColor, leftDrawable, true);
        setTextAndImage(mTvRightText, rightText, rightTextSize, rightTextColor, rightDrawable, false);
        setTextAndImage(mTvRightSecText, rightSecText, rightSecTextSize, rightSecTextColor, rightSecDrawable, false);
    }

    /**
     * The cast truncates: at a scaled density of 1.5, 14sp gives 21.0 and returns 21, and 15sp
     * gives 22.5 and returns 22.
     */
    private static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Size and colour are always applied. If there is neither text nor an image, the method
     * returns early and the view keeps the visibility set in the layout. The parameter
     * defaultDrawable hides the field of the same name, so the sentinel is reached as
     * this.defaultDrawable.
     */
    private void setTextAndImage(TextView tv, String text, int textSize, int color, int defaultDrawable, boolean left) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setTextColor(color);
        if (TextUtils.isEmpty(text) && defaultDrawable == this.defaultDrawable) return;
        tv.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) tv.setText(text);
        if (defaultDrawable != this.defaultDrawable) {
            if (left) {
                // The left item shows its image before the text.
                tv.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, 0, 0, 0);
            } else {
                // Both branches put the image above the text: the relative form takes start, top,
                // end, bottom, so the top slot is the same in either call.
                if (Build.VERSION.SDK_INT >= 17) {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, defaultDrawable, 0, 0);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, defaultDrawable, 0, 0);
                }
            }
        }
    }

//---------------------------------- 中间 ----------------------------------

    /**
     * 设置标题
     */
    public void setTitleText(String content) {
        mTvTitleText.setText(content);
    }

    public void setTitleText(int resId) {
        mTvTitleText.setText(resId);
    }

    /**
     * 设置标题字体大小
     */
    public void setTitleTextSize(@Dimension(unit = Dimension.SP) int px) {
        // Values of zero or below are ignored. Other values are treated as sp, so 18 gives 18sp.
        if (px <= 0) return;
        mTvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleTextColor(@ColorInt int color) {
        mTvTitleText.setTextColor(color);
    }

//---------------------------------- 左边 ----------------------------------

    /**
     * 设置左边可见
     */
    public void setLeftVisible(boolean isVisible) {
        // GONE also removes the item's space, so the rest of the layout can shift.
        mTvLeftText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置左边文字
     */
    public void setLeftText(String text) {
        mTvLeftText.setText(text);
    }

    /**
     * 设置左边点击
     */
    public void setLeftClick(OnClickListener clickListener) {
        mTvLeftText.setOnClickListener(clickListener);
    }

    /**
     * 设置左边文字图片
     */
    public void setLeftDrawable(int leftDrawable) {
        Resources resources = getResources();
        // setCompoundDrawables does not size drawables itself, so the bounds are set to the
        // intrinsic size first. This call also clears any drawable on the other three sides.
        Drawable drawable = resources.getDrawable(leftDrawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvLeftText.setCompoundDrawables(drawable, null, null, null);
        mTvLeftText.setVisibility(TextView.VISIBLE);
    }

    //---------------------------------- 右边 ----------------------------------

    /**
     * 通过图片id来设置，且设置点击事件
     */
    public void setRightImageAndClick(int resId, String text, OnClickListener onClickListener) {
        // A resId of 0 keeps the current image and an empty text keeps the current text. The click
        // listener is replaced on every call and the item is always made visible.
        if (resId != 0) {
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvRightText.setCompoundDrawables(null, null, drawable, null);
        }
        if (!TextUtils.isEmpty(text)) {
            mTvRightText.setText(text);
        }
        mTvRightText.setOnClickListener(onClickListener);
        mTvRightText.setVisibility(TextView.VISIBLE);
    }

    /**
     * 通过图片id来设置，且设置点击事件
     */
    public void setRightImageAndClick(int resId, @StringRes int textId, OnClickListener onClickListener) {
        if (resId != 0) {
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvRightText.setCompoundDrawables(null, null, drawable, null);
        }
        // A textId of 0 is skipped before getString is called. Otherwise the string is looked up
        // and set only when it is not empty.
        if (textId != 0 && !TextUtils.isEmpty(getResources().getString(textId))) {
            mTvRightText.setText(getResources().getString(textId));
        }
        mTvRightText.setOnClickListener(onClickListener);
        mTvRightText.setVisibility(TextView.VISIBLE);

    }

    /**
     * 设置右边文字
     */
    public void setRightText(String text) {
        mTvRightText.setText(text);
        // Empty text makes the item INVISIBLE, so it keeps its space in the bar.
        mTvRightText.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }

    public String getRightText() {
        return mTvRightText.getText().toString();
    }

    /**
     * 获取右边文字控件
     */
    public TextView getRightTextView() {
        return mTvRightText;
    }

    public TextView getTitleTextView() {
        return mTvTitleText;
    }

    /**
     * 设置右边是否可用
     */
    public void setRightEnable(boolean enable) {
        mTvRightText.setEnabled(enable);
        // The colour resource chosen here overrides any colour set earlier by setRightTextColor or
        // setRightButtonEnable.
        mTvRightText.setTextColor(ContextCompat.getColor(mContext, enable ? R.color.black : R.color.sec_title_color));
    }

    /**
     * 设置右边文字颜色
     */
    public void setRightTextColor(@ColorInt int color) {
        mTvRightText.setTextColor(color);
    }

    //---------------------------------- 右边第二个 ----------------------------------

    /**
     * 通过图片id来设置，且设置点击事件
     */
    public void setRightSecImageAndClick(int resId, String text, OnClickListener onClickListener) {
        // Behaves like setRightImageAndClick, but on the second right item.
        if (resId != 0) {
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvRightSecText.setCompoundDrawables(null, null, drawable, null);
        }
        if (!TextUtils.isEmpty(text)) {
            mTvRightSecText.setText(text);
        }
        mTvRightSecText.setOnClickListener(onClickListener);
        mTvRightSecText.setVisibility(TextView.VISIBLE);
    }

    /**
     * 设置右边第二个文字
     */
    public void setRightSecText(String text) {
        mTvRightSecText.setText(text);
        // Unlike setRightText, this shows the item even when the text is empty.
        mTvRightSecText.setVisibility(VISIBLE);
    }

    public void setRightTextVisibility(int visibility) {
        mTvRightText.setVisibility(visibility);
    }

    public void setRightButtonEnable(boolean enable) {
        // Sets both the enabled state and the colour: white when enabled, otherwise the fixed ARGB
        // string below. It overrides earlier colour calls on this item.
        if (enable) {
            mTvRightText.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTvRightText.setTextColor(Color.parseColor("#8dFFFFFF"));
        }
        mTvRightText.setEnabled(enable);
    }
}

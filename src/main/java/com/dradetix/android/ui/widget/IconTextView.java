/*
 * Builds a vertical icon-over-label item. The constructor reads the XML attributes, then builds a
 * FrameLayout that holds the icon and a hidden badge TextView laid over its top-end corner, and
 * places a single-line label beneath it. After construction, callers change the icon, label and
 * badge through the setters, or reach the child views directly through the two getters.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;

/**
 * 上图下文的图标按钮（底部Tab、菜单宫格），图标右上角可显示角标
 */
public class IconTextView extends LinearLayout {

    /**
     * Fixed-size icon that is hidden when the XML gives no src, or when setImage receives a null
     * drawable.
     */
    private ImageView mIvIcon;
    private TextView mTvText;
    /**
     * Badge laid over the icon's top-end corner; it starts GONE and only setBadgeText makes it
     * visible.
     */
    private TextView mTvBadge;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Used to convert the dp defaults below; at density 2, for example, the 24dp icon default
        // becomes 48px and the 4dp padding becomes 8px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        Drawable icon = ta.getDrawable(R.styleable.IconTextView_android_src);
        CharSequence text = ta.getText(R.styleable.IconTextView_android_text);
        ColorStateList textColor = ta.getColorStateList(R.styleable.IconTextView_android_textColor);
        // getDimensionPixelSize returns pixels, so the 12sp default is converted to px as well. It
        // is applied later with COMPLEX_UNIT_PX, which avoids scaling it by sp a second time.
        int textSize = ta.getDimensionPixelSize(R.styleable.IconTextView_android_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        int iconSize = ta.getDimensionPixelSize(R.styleable.IconTextView_itvIconSize, (int) (24 * density));
        int iconPadding = ta.getDimensionPixelSize(R.styleable.IconTextView_itvIconPadding, (int) (4 * density));
        // Every attribute value has been copied out above; the TypedArray must not be read after
        // recycle.
        ta.recycle();

        // 图标 + 角标
        FrameLayout iconContainer = new FrameLayout(context);
        mIvIcon = new ImageView(context);
        mIvIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon box is iconSize by iconSize, and FIT_CENTER scales the drawable inside it while
        // keeping its aspect ratio.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER;
        iconContainer.addView(mIvIcon, iconParams);

        mTvBadge = new TextView(context);
        mTvBadge.setTextColor(Color.RED);
        mTvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        mTvBadge.setGravity(Gravity.CENTER);
        mTvBadge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeParams.gravity = Gravity.TOP | Gravity.END;
        iconContainer.addView(mTvBadge, badgeParams);
        // The container wraps its children, so its size is the icon box (or the badge, if larger)
        // and the badge sits over the icon rather than beside it.
        addView(iconContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTvText = new TextView(context);
        mTvText.setGravity(Gravity.CENTER);
        mTvText.setSingleLine();
        mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // iconPadding is the vertical gap between the icon container and the label.
        textParams.topMargin = iconPadding;
        addView(mTvText, textParams);

        if (icon != null) {
            mIvIcon.setImageDrawable(icon);
        } else {
            mIvIcon.setVisibility(GONE);
        }
        if (text != null) {
            mTvText.setText(text);
        }
        // Without a textColor attribute, the label keeps the TextView default color.
        if (textColor != null) {
            mTvText.setTextColor(textColor);
        }
    }

    /**
     * Always makes the icon visible, even when it was hidden because no src attribute was given.
     */
    public void setImage(int resId) {
        mIvIcon.setVisibility(VISIBLE);
        mIvIcon.setImageResource(resId);
    }

    public void setImage(Drawable drawable) {
        mIvIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        mIvIcon.setImageDrawable(drawable);
    }

    public void setText(CharSequence text) {
        mTvText.setText(text);
    }

    public CharSequence getText() {
        return mTvText.getText();
    }

    public void setTextColor(int color) {
        mTvText.setTextColor(color);
    }

    /**
     * 角标文字，空字符串则隐藏角标
     */
    public void setBadgeText(String badgeText) {
        // Null and "" both hide the badge, and the badge text is cleared as well.
        if (TextUtils.isEmpty(badgeText)) {
            mTvBadge.setText("");
            mTvBadge.setVisibility(GONE);
        } else {
            mTvBadge.setText(badgeText);
            mTvBadge.setVisibility(VISIBLE);
        }
    }

    public ImageView getImageView() {
        return mIvIcon;
    }

    public TextView getTextView() {
        return mTvText;
    }
}

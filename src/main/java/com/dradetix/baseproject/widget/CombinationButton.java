/*
 * A horizontal settings row built in code: an optional left icon, left text that takes all spare
 * width, right text capped at half the screen width, and a right icon that defaults to a drawn
 * arrow. init reads the styled attributes and applies default padding and a state-based background
 * only when the layout gave none. It then fills the four children. The public setters change the
 * texts and the right icon later. mShowArrow, read once from the attributes, decides what the
 * right icon falls back to whenever no image is set.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 组合按钮（设置项一行）：左图标 + 左文字 …… 右文字 + 右图标
 * 右图标默认为箭头；选中（setSelected）时整行高亮
 * 属性见 attrs_base.xml 的 CombinationButton
 */
public class CombinationButton extends LinearLayout {

    private ImageView mIvLeft;
    private TextView mTvLeft;
    private TextView mTvRight;
    private ImageView mIvRight;
    /**
     * Built once in init and reused whenever the right icon falls back to the default.
     */
    private Drawable mArrowDrawable;
    /**
     * From cbShowArrow, default true; when false, the fallback hides the right icon instead of
     * showing the arrow.
     */
    private boolean mShowArrow;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinationButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(DradetixUtils.dip2px(context, 50));
        // Horizontal padding defaults to 15dp only when both sides are zero, so any explicit left
        // or right padding is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = DradetixUtils.dip2px(context, 15);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        if (getBackground() == null) {
            // 按下、选中时的背景
            StateListDrawable background = new StateListDrawable();
            // A StateListDrawable uses the first state that matches, so a selected row keeps its
            // highlight while pressed; the empty state set, added last, is the fallback.
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor("#FFF4E5")));
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#EEEEEE")));
            background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
            setBackground(background);
        }
        // Clickable is needed for the view to enter the pressed state that the background reacts
        // to.
        setClickable(true);

        int iconSize = DradetixUtils.dip2px(context, 22);
        int gap = DradetixUtils.dip2px(context, 10);

        mIvLeft = new ImageView(context);
        mIvLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams ivLeftLp = new LayoutParams(iconSize, iconSize);
        ivLeftLp.rightMargin = gap;
        addView(mIvLeft, ivLeftLp);

        mTvLeft = new TextView(context);
        mTvLeft.setSingleLine();
        mTvLeft.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 makes the left text fill the spare width, which pushes the
        // right text and icon to the end.
        addView(mTvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvRight = new TextView(context);
        mTvRight.setSingleLine();
        mTvRight.setEllipsize(TextUtils.TruncateAt.END);
        mTvRight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Limits the right text to half the screen width so a long value ellipsizes instead of
        // squeezing the left text.
        mTvRight.setMaxWidth(DradetixUtils.getScreenWidth(context) / 2);
        LayoutParams tvRightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvRightLp.leftMargin = gap;
        addView(mTvRight, tvRightLp);

        mIvRight = new ImageView(context);
        // WRAP_CONTENT sizes this icon from the drawable's intrinsic size, which is 8 by 14 dp for
        // the arrow.
        mIvRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams ivRightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivRightLp.leftMargin = DradetixUtils.dip2px(context, 6);
        addView(mIvRight, ivRightLp);

        mArrowDrawable = new ArrowDrawable(DradetixUtils.dip2px(context, 8), DradetixUtils.dip2px(context, 14),
                DradetixUtils.dip2px(context, 1.5f), Color.parseColor("#BBBBBB"));

        // All attributes are read in one pass and recycled before any child is configured;
        // mShowArrow must be set here before showDefaultRightImage runs.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        Drawable leftImage = ta.getDrawable(R.styleable.CombinationButton_cbLeftImage);
        String leftText = ta.getString(R.styleable.CombinationButton_cbLeftText);
        int leftTextColor = ta.getColor(R.styleable.CombinationButton_cbLeftTextColor, Color.parseColor("#333333"));
        // Sizes come back in pixels, hence COMPLEX_UNIT_PX when they are applied below.
        int leftTextSize = ta.getDimensionPixelSize(R.styleable.CombinationButton_cbLeftTextSize, DradetixUtils.sp2px(context, 15));
        String rightText = ta.getString(R.styleable.CombinationButton_cbRightText);
        int rightTextColor = ta.getColor(R.styleable.CombinationButton_cbRightTextColor, Color.parseColor("#999999"));
        int rightTextSize = ta.getDimensionPixelSize(R.styleable.CombinationButton_cbRightTextSize, DradetixUtils.sp2px(context, 14));
        Drawable rightImage = ta.getDrawable(R.styleable.CombinationButton_cbRightImage);
        mShowArrow = ta.getBoolean(R.styleable.CombinationButton_cbShowArrow, true);
        ta.recycle();

        mIvLeft.setImageDrawable(leftImage);
        mIvLeft.setVisibility(leftImage == null ? GONE : VISIBLE);
        mTvLeft.setTextColor(leftTextColor);
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        mTvLeft.setText(leftText);
        mTvRight.setTextColor(rightTextColor);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        // Goes through setRightText so an empty or missing cbRightText hides the right text view.
        setRightText(rightText);
        if (rightImage != null) {
            mIvRight.setImageDrawable(rightImage);
            mIvRight.setVisibility(VISIBLE);
        } else {
            showDefaultRightImage();
        }
    }

    /**
     * Shows the arrow, or clears and hides the icon when cbShowArrow was false.
     */
    private void showDefaultRightImage() {
        mIvRight.setImageDrawable(mShowArrow ? mArrowDrawable : null);
        mIvRight.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    public void setLeftText(CharSequence text) {
        mTvLeft.setText(text);
    }

    /**
     * Visibility follows the text: null or empty hides the view and anything else shows it, while
     * setLeftText leaves visibility alone.
     */
    public void setRightText(CharSequence text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public CharSequence getRightText() {
        return mTvRight.getText();
    }

    /**
     * 设置右侧图标，传 0 恢复默认（箭头）
     */
    public void setRightImage(@DrawableRes int resId) {
        // 0 means no resource, so it restores the same fallback init uses when cbRightImage is
        // absent.
        if (resId == 0) {
            showDefaultRightImage();
        } else {
            mIvRight.setImageResource(resId);
            mIvRight.setVisibility(VISIBLE);
        }
    }

    /**
     * 右箭头图形
     */
    private static class ArrowDrawable extends Drawable {
        /**
         * Draws a right-pointing chevron; the paint and path are kept as fields and reused on
         * every draw.
         */
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mWidth;
        private final int mHeight;

        ArrowDrawable(int width, int height, float strokeWidth, int color) {
            mWidth = width;
            mHeight = height;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setColor(color);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The path is inset by the stroke width so the round caps and joins stay inside the
            // bounds; in an 8 by 14 px box with a 1.5 px stroke, the tip sits at x 6.5, y 7.
            float inset = mPaint.getStrokeWidth();
            // Reset on each draw because the bounds may change between draws.
            mPath.reset();
            mPath.moveTo(getBounds().left + inset, getBounds().top + inset);
            mPath.lineTo(getBounds().right - inset, getBounds().centerY());
            mPath.lineTo(getBounds().left + inset, getBounds().bottom - inset);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mWidth;
        }

        @Override
        public int getIntrinsicHeight() {
            return mHeight;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke is painted and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

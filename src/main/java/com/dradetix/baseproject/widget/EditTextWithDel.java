/*
 * An EditText that shows a drawn clear icon as its right compound drawable while it is focused,
 * enabled and non-empty, and empties the text when that icon area is tapped. Text changes, focus
 * changes and the focus listener all call updateDelDrawable. That method recomputes visibility
 * from the current state and keeps the other three compound drawables. onTouchEvent detects the
 * tap by comparing the current right drawable with mDelDrawable, so the clear action works only
 * while the icon is shown.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 带删除按钮的输入框：有文字且获得焦点时右侧显示删除图标，点击清空
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = DradetixUtils.dip2px(context, 18);
        mDelDrawable = new ClearDrawable(size);
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here or
        // the icon would have zero size.
        mDelDrawable.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(DradetixUtils.dip2px(context, 6));
        // onFocusChanged below also updates the icon, so the icon keeps following focus even if
        // callers replace this listener.
        setOnFocusChangeListener((v, hasFocus) -> updateDelDrawable());
        updateDelDrawable();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造方法中也会回调，此时 mDelDrawable 还未创建
        if (mDelDrawable != null) {
            updateDelDrawable();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mDelDrawable != null) {
            updateDelDrawable();
        }
    }

    private void updateDelDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Recomputed from scratch each time, so repeated calls are harmless; with focus and text
        // "a" the icon shows, and clearing the text hides it again through onTextChanged.
        boolean show = isFocused() && length() > 0 && isEnabled();
        setCompoundDrawables(drawables[0], drawables[1], show ? mDelDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mDelDrawable) {
            // The hit area runs from the icon's left edge minus the drawable padding to the view's
            // right edge; for width 600, right padding 30, icon 54 and padding 18, it spans x 498
            // to 600.
            int right = getWidth() - getPaddingRight();
            int left = right - mDelDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                Editable text = getText();
                if (text != null) {
                    // Clearing fires onTextChanged, which hides the icon; returning true consumes
                    // the up event.
                    text.clear();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 灰色圆形中的白色叉
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
            mCirclePaint.setColor(Color.parseColor("#C8C8C8"));
            mCrossPaint.setColor(Color.WHITE);
            mCrossPaint.setStrokeWidth(size / 10f);
            mCrossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // r is half the shorter side and the cross arms reach 0.4 r from the center; an 18 px
            // box gives r 9, arms of 3.6 px and a cross stroke of 1.8 px.
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, mCirclePaint);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mCrossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mCrossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mCirclePaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mCirclePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

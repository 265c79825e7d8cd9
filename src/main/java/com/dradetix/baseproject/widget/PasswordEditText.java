/*
 * An EditText that masks its input and draws an eye icon as the right compound drawable; an up
 * touch over the icon area toggles between masked and plain text. mPasswordVisible holds the
 * state. setPasswordVisible applies it by swapping the transformation method, restoring the cursor
 * and redrawing the eye. setInputType is overridden so that a later input type change re-applies
 * the current state instead of dropping the masking.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 密码输入框：默认隐藏输入内容，右侧眼睛图标点击切换显示/隐藏
 */
public class PasswordEditText extends AppCompatEditText {

    /**
     * Null while the superclass constructor runs, which the guard in setInputType relies on.
     */
    private EyeDrawable mEyeDrawable;
    private boolean mPasswordVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int width = DradetixUtils.dip2px(context, 20);
        int height = DradetixUtils.dip2px(context, 14);
        mEyeDrawable = new EyeDrawable(width, height);
        // The eye bounds are set explicitly because setCompoundDrawables uses the drawable's
        // existing bounds.
        mEyeDrawable.setBounds(0, 0, width, height);
        setCompoundDrawablePadding(DradetixUtils.dip2px(context, 6));
        // Only the variation bits are compared, so a number password input is kept, while a plain
        // text input type becomes a text password.
        if ((getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && (getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        setPasswordVisible(false);
    }

    /**
     * 设置输入类型后保持当前的显示/隐藏状态
     */
    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        if (mEyeDrawable != null) {
            setPasswordVisible(mPasswordVisible);
        }
    }

    public void setPasswordVisible(boolean visible) {
        mPasswordVisible = visible;
        // Changing the transformation method can move the cursor, so its end position is saved and
        // put back when it still lies within the text.
        int selection = getSelectionEnd();
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && selection <= length()) {
            setSelection(selection);
        }
        mEyeDrawable.setOpen(visible);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
    }

    public boolean isPasswordVisible() {
        return mPasswordVisible;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the eye width plus the drawable padding, measured from the right padding
        // to the view's right edge; each up event there toggles the state and is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            int left = right - mEyeDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setPasswordVisible(!mPasswordVisible);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 眼睛图标：睁开为显示密码，带斜线为隐藏密码
     */
    private static class EyeDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();
        private final int mWidth;
        private final int mHeight;
        private boolean mOpen;

        EyeDrawable(int width, int height) {
            mWidth = width;
            mHeight = height;
            mPaint.setColor(Color.parseColor("#999999"));
            // The stroke is one eighth of the height but at least 2 px; a 42 px height gives 5.25
            // px.
            mPaint.setStrokeWidth(Math.max(2, height / 8f));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setOpen(boolean open) {
            mOpen = open;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // Insetting by the stroke width keeps the outline and the slash inside the bounds.
            float inset = mPaint.getStrokeWidth();
            mOval.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
            // The style is switched per shape because the outline must be stroked and the pupil
            // filled; the slash uses drawLine, which strokes regardless of style.
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawOval(mOval, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // The pupil radius is a fifth of the height, so 2.8 px for a 14 px tall eye.
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), b.height() / 5f, mPaint);
            // The slash runs from bottom-left to top-right, only in the closed state.
            if (!mOpen) {
                canvas.drawLine(b.left + inset, b.bottom - inset, b.right - inset, b.top + inset, mPaint);
            }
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
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Draws a segmented progress bar whose state is set only through setMaxAndCurrentStep, which
 * clamps both values and requests a redraw. onDraw draws separated rounded segments; when there is
 * one step, or more than 20, it draws a single track with a proportional fill instead.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段进度条：共 max 段，已完成 current 段高亮
 */
public class StepProgressView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private int mMaxStep = 1;
    private int mCurrentStep;

    public StepProgressView(Context context) {
        this(context, null);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mStepPaint.setColor(Color.parseColor("#FF9800"));
    }

    public void setMaxAndCurrentStep(int maxStep, int currentStep) {
        // Clamped so that max is at least 1, which keeps onDraw from dividing by zero, and current
        // lies in 0..max. For example, (0, 5) becomes max 1, current 1.
        mMaxStep = Math.max(1, maxStep);
        mCurrentStep = Math.max(0, Math.min(currentStep, mMaxStep));
        invalidate();
    }

    public int getMaxStep() {
        return mMaxStep;
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = height / 2;
        // 段数太多时不画间隔
        float gap = mMaxStep > 1 && mMaxStep <= 20 ? height / 2 : 0;
        // Example: width 300, height 10 and 5 steps give a gap of 5 and a stepWidth of (300 - 20)
        // / 5 = 56, so segment i starts at i * 61 and the last one ends at 300.
        float stepWidth = (getWidth() - gap * (mMaxStep - 1)) / mMaxStep;
        if (gap == 0) {
            mRectF.set(0, 0, getWidth(), height);
            canvas.drawRoundRect(mRectF, radius, radius, mBgPaint);
            // Without gaps the fill is proportional; 15 of 30 on a width of 300, for example,
            // fills 150.
            mRectF.set(0, 0, getWidth() * mCurrentStep / (float) mMaxStep, height);
            canvas.drawRoundRect(mRectF, radius, radius, mStepPaint);
            return;
        }
        for (int i = 0; i < mMaxStep; i++) {
            float left = i * (stepWidth + gap);
            mRectF.set(left, 0, left + stepWidth, height);
            canvas.drawRoundRect(mRectF, radius, radius, i < mCurrentStep ? mStepPaint : mBgPaint);
        }
    }
}

/*
 * Draws a ring with a progress arc whose sweep is progress divided by max times 360 degrees. The
 * setters clamp progress to 0..max, keep max at least 1 and end in invalidate. onDraw fits a
 * square into the padded area and draws both arcs on it with the shared stroke width.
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
 * 圆环进度条：灰色底环上按 progress / maxProgress 画出进度弧，从12点方向顺时针
 */
public class CircleProgressView extends View {

    private Paint mBgPaint;
    private Paint mProgressPaint;
    private RectF mRectF = new RectF();
    private int mProgress;
    private int mMaxProgress = 100;
    private float mStrokeWidth;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default stroke is 3dp in pixels, e.g. 9px at density 3.
        mStrokeWidth = 3 * getResources().getDisplayMetrics().density;

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mStrokeWidth);
        mBgPaint.setColor(Color.parseColor("#DDDDDD"));

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setColor(Color.parseColor("#FF9800"));
    }

    public void setProgress(int progress) {
        // Example with max 100: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // 最大值至少为1，避免除0
        mMaxProgress = Math.max(1, maxProgress);
        // Lowering max trims progress down to it; raising max later does not restore the trimmed
        // value.
        if (mProgress > mMaxProgress) {
            mProgress = mMaxProgress;
        }
        invalidate();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    public void setRingColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        mBgPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke, which is drawn centered on the path,
        // inside the square.
        float half = mStrokeWidth / 2;
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Example: a 100x60 view with no padding and stroke 6 gives size 60, left 20 and top 0, so
        // the oval is (23,3)-(77,57), a centered circle.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRectF.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRectF, 0, 360, false, mBgPaint);
        // Multiplying by 360f first avoids integer truncation; progress 25 of 100 sweeps 90
        // degrees starting at -90, the top.
        canvas.drawArc(mRectF, -90, 360f * mProgress / mMaxProgress, false, mProgressPaint);
    }
}

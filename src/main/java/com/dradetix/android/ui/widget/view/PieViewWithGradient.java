/*
 * Draws a pie chart whose slices are filled with a sweep gradient. setData stores the list, and
 * initData converts each value into a share of the total and a sweep angle. onDraw then draws the
 * slices one after another around the view's center, starting at mStartAngle. The width and height
 * that set the radius are captured in onSizeChanged.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 说明：渐变饼状图
 */
public class PieViewWithGradient extends View {

    private Paint mPaint;
    /**
     * Zero until the first onSizeChanged, so drawing before layout uses a radius of 0.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Degrees, measured clockwise from the positive x axis as drawArc expects.
     */
    private float mStartAngle = 0;//开始角度
    private List<PieData> mData;//饼状图初始数据

    public static class PieData {

        private int color;//颜色开始
        private int endColor;//颜色结束,用此颜色渐变
        private float angle;//饼状图的每块的角度
        private float percentage;//饼状图的每块占的百分比
        private float value;//数值

        public PieData(int color, int endColor, float value) {
            this.color = color;
            this.endColor = endColor;
            this.value = value;
        }

        public int getEndColor() {
            return endColor;
        }

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }

        public int getColor() {
            return color;
        }

        public float getAngle() {
            return angle;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public PieViewWithGradient(Context context) {
        this(context, null);
    }

    public PieViewWithGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    /**
     * 设置起始角度
     */
    public void setStartAngle(int angle) {
        mStartAngle = angle;
        invalidate();//刷新
    }

    /**
     * 设置数据
     */
    public void setData(List<PieData> mData) {
        this.mData = mData;
        initData(mData);
        invalidate();
    }

    private void initData(List<PieData> mData) {
        if (null == mData || mData.size() == 0) {//数据有问题 直接返回
            return;
        }
        // setData resets the start angle, so setStartAngle has to be called after setData to take
        // effect.
        mStartAngle = 0;
        float sumValue = 0;//计算数值和
        for (int i = 0; i < mData.size(); i++) {
            PieData data = mData.get(i);
            sumValue += data.getValue();//计算数值和
        }
        for (int i = 0; i < mData.size(); i++) {
            PieData data = mData.get(i);
            float percentage = 0;
            // If every value is 0 each slice gets angle 0 and nothing visible is drawn.
            if (0 == sumValue) {//除数不能为0，否则是无穷值
                percentage = 0;
            } else {
                percentage = data.getValue() / sumValue;
            }
            // Values 1 and 3 sum to 4, giving shares 0.25 and 0.75, that is 90 and 270 degrees.
            float angle = percentage * 360;
            data.setPercentage(percentage);//百分比
            data.setAngle(angle);//对应的角度
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // w、h 是控件的宽高
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list draws nothing because the loop below does not run.
        if (mData == null) {
            return;
        }
        float currentStartAngle = mStartAngle;//设置起始角度
        canvas.translate(mWidth / 2, mHeight / 2);//把中心设置为原点
        // Integer division happens before the cast, so a 101-pixel side gives a radius of 50.
        float r = (float) (Math.min(mWidth, mHeight) / 2);
        RectF rect = new RectF(-r, -r, r, r);
        for (int i = 0; i < mData.size(); i++) {
            PieData pie = mData.get(i);
            // With a shader set, the paint color only contributes its alpha to the fill.
            mPaint.setColor(pie.getColor());
            // The gradient is centered on the origin and spans the full circle whatever the slice
            // start: with null positions white sits at 0°, color at 180° and endColor at 360°, so
            // a slice from 0 to 90 degrees only shows white fading a quarter of the way toward
            // color.
            SweepGradient sweep = new SweepGradient(0, 0, new int[]{Color.parseColor("#FFFFFF"), pie.getColor(), pie.getEndColor()}, null);//渐变色
            mPaint.setShader(sweep);//颜色的渐变
            // useCenter true closes each arc through the center, which draws a wedge.
            canvas.drawArc(rect, currentStartAngle, pie.getAngle(), true, mPaint);
            // Each slice starts where the previous one ended.
            currentStartAngle += pie.getAngle();
        }
    }
}

// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A plain line chart: it holds its {@link LineData} and options, draws each line over the value
 * range, and on a tap selects the nearest value of the first line and draws a highlight line there.
 */
public class LineChart extends View {

    private LineData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mHighlightPerTap = true;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    private Highlight mHighlight;
    private Entry mHighlightEntry;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    // ---- data ----

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    // ---- parts ----

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    // ---- options ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    // ---- selection ----

    public void highlightValue(Highlight highlight) {
        mHighlight = null;
        mHighlightEntry = null;
        if (highlight != null && mData != null) {
            ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            if (set != null) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() == highlight.getX()) {
                        mHighlight = highlight;
                        mHighlightEntry = e;
                        break;
                    }
                }
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps only select values in this stub, and the drag and scale flags are never read; the
        // library also pans and zooms on drag and pinch when these are enabled.
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTap) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            // Only the first line is searched here, by x distance alone; the library picks the
            // closest value over all lines.
            ILineDataSet set = mData.getDataSetByIndex(0);
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(xPixel(e.getX()) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                }
            }
            highlightValue(nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- drawing ----

    private float mMinX;
    private float mMaxX;
    private float mMinY;
    private float mMaxY;

    private void computeRange() {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        if (mXAxis.isAxisMinCustom()) mMinX = mXAxis.getAxisMinimum();
        if (mXAxis.isAxisMaxCustom()) mMaxX = mXAxis.getAxisMaximum();
        if (mAxisLeft.isAxisMinCustom()) mMinY = mAxisLeft.getAxisMinimum();
        if (mAxisLeft.isAxisMaxCustom()) mMaxY = mAxisLeft.getAxisMaximum();
        if (mMaxX - mMinX > mVisibleXRangeMaximum) {
            mMinX = mMaxX - mVisibleXRangeMaximum;
        }
        if (mMaxX <= mMinX) mMaxX = mMinX + 1;
        if (mMaxY <= mMinY) mMaxY = mMinY + 1;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float xPixel(float x) {
        float left = getPaddingLeft() + mExtraLeft * density();
        float right = getWidth() - getPaddingRight() - mExtraRight * density();
        return left + (x - mMinX) / (mMaxX - mMinX) * (right - left);
    }

    private float yPixel(float y) {
        float top = getPaddingTop() + mExtraTop * density();
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom * density();
        return bottom - (y - mMinY) / (mMaxY - mMinY) * (bottom - top);
    }

    /**
     * Only lines, circles and the highlight line are drawn in this stub; the library also draws
     * axes, grid lines, labels, legend, description, value texts and the marker.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeRange();
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    mPath.moveTo(xPixel(e.getX()), yPixel(e.getY()));
                } else {
                    mPath.lineTo(xPixel(e.getX()), yPixel(e.getY()));
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * density());
            canvas.drawPath(mPath, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    mLinePaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(xPixel(e.getX()), yPixel(e.getY()), set.getCircleRadius() * density(), mLinePaint);
                }
            }
        }
        // Only a vertical highlight line is drawn here; the library by default also draws a
        // horizontal one through the selected value.
        if (mHighlightEntry != null) {
            float px = xPixel(mHighlightEntry.getX());
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            if (set instanceof LineDataSet) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(density());
                mLinePaint.setColor(((LineDataSet) set).getHighLightColor());
                canvas.drawLine(px, getPaddingTop(), px, getHeight() - getPaddingBottom(), mLinePaint);
            }
        }
    }
}

/*
 * Draws a red packet with Canvas calls scaled to the view's current width and height, and opens
 * the reward dialog on click. The bean is not held in a field: the caller must store a
 * RedPacketTaskBean with setTag, and the click handler reads it back on every click.
 */
package com.dradetix.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dradetix.android.entity.task.RedPacketTaskBean;
import com.dradetix.android.ui.dialog.RewardDialog;

/**
 * 悬浮小红包：tag 中保存 RedPacketTaskBean，点击弹出领奖对话框
 */
public class RedPacketView extends View {

    private final Paint mPacketPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCoinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();

    public RedPacketView(Context context) {
        this(context, null);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPacketPaint.setColor(Color.parseColor("#E8422F"));
        mCoverPaint.setColor(Color.parseColor("#D23422"));
        mCoinPaint.setColor(Color.parseColor("#FFD36A"));
        mTextPaint.setColor(Color.parseColor("#D23422"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        // The dialog needs an Activity that is not finishing; with any other context, or any other
        // tag type, the click does nothing.
        setOnClickListener(v -> {
            Object tag = getTag();
            Context ctx = getContext();
            if (tag instanceof RedPacketTaskBean && ctx instanceof Activity
                    && !((Activity) ctx).isFinishing()) {
                new RewardDialog((Activity) ctx, (RedPacketTaskBean) tag).showDialog();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The corner radius and coin size depend on width only; w = 80, for example, gives a
        // radius of 10 and a coin radius of 20.
        float radius = w / 8;
        // 红包主体
        mRectF.set(0, 0, w, h);
        canvas.drawRoundRect(mRectF, radius, radius, mPacketPaint);
        // 封口
        mRectF.set(0, 0, w, h * 0.4f);
        canvas.drawRoundRect(mRectF, radius, radius, mCoverPaint);
        // 中间的金币
        float coinRadius = w / 4;
        canvas.drawCircle(w / 2, h * 0.4f, coinRadius, mCoinPaint);
        // The text size equals the coin radius. Subtracting half of ascent + descent from the
        // center y places the baseline so the glyph is vertically centered on the coin.
        mTextPaint.setTextSize(coinRadius);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText("开", w / 2, h * 0.4f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}

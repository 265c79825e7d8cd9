/*
 * Draws a vertical column of letters evenly spaced over the view's height and maps touch Y
 * positions back to the same slots. mChoose holds the highlighted slot: touch handling updates it
 * and notifies the listener, and onDraw paints it bold in a highlight colour. setLetters replaces
 * the list and clears the highlight.
 */
package com.dradetix.android.ui2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引侧边栏：按住或滑动时回调当前触摸的字母
 */
public class LetterSideBar extends View {

    private String[] mLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mChoose = -1;
    private OnTouchLetterChangedListener mListener;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setLetters(String[] letters) {
        // null becomes an empty array. Both onDraw and onTouchEvent return early on an empty
        // array, so no slot height is computed from a zero length.
        mLetters = letters == null ? new String[0] : letters;
        mChoose = -1;
        invalidate();
    }

    public String[] getLetters() {
        // Returns the internal array itself, not a copy.
        return mLetters;
    }

    public void setOnTouchingLetterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // Each letter gets an equal slice; for example, a 540px-tall view with 27 letters gives
        // 20px per slot.
        float itemHeight = (float) getHeight() / mLetters.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF6A00") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Centres each glyph in its slot. Ascent is negative and descent positive, so
            // subtracting their half-sum moves the baseline down from the slot centre by the
            // amount that centres the text.
            float y = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mLetters[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return super.onTouchEvent(event);
        }
        // The reverse of the onDraw slot formula. With 540px and 27 letters, y = 45 gives 45 / 540
        // * 27 = 2.25, cast to 2, which is C. The cast truncates toward zero, so a y just above
        // the top still maps to 0, while a y at or past the bottom gives an index the range check
        // drops.
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mListener != null) {
                    mListener.onLetterCancel();
                }
                invalidate();
                break;
            default:
                // Down and move events notify only when the slot changes, so dragging within one
                // letter does not repeat the callback.
                if (index != mChoose && index >= 0 && index < mLetters.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterTouch(mLetters[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event, including the first down, keeps the following move and up events
        // coming to this view.
        return true;
    }

    public interface OnTouchLetterChangedListener {
        void onLetterTouch(String letter);

        void onLetterCancel();
    }
}

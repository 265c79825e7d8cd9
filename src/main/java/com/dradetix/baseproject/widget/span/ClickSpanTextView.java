/*
 * Lets ClickableSpans in the text respond to taps, while touches elsewhere fall through to the
 * TextView's normal handling. onTouchEvent notes the span under the finger on down and fires it on
 * up only if the finger is still on that same span. findSpan maps a touch point to a character
 * offset and looks up the spans there. The pressed span is the only state kept between events.
 */
package com.dradetix.baseproject.widget.span;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持 ClickableSpan 点击的 TextView
 * 与 LinkMovementMethod 不同：只有点在可点击文字上时才消费事件，点在其它位置时事件交给自身点击或父布局
 */
public class ClickSpanTextView extends AppCompatTextView {

    /**
     * Span hit by the current gesture's ACTION_DOWN, or null; it is cleared on up, on cancel, or
     * when a move leaves it.
     */
    private ClickableSpan mPressedSpan;

    public ClickSpanTextView(Context context) {
        this(context, null);
    }

    public ClickSpanTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ClickSpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 点击文字后不保留高亮背景
        setHighlightColor(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Plain text without spans skips span handling entirely.
        if (getText() instanceof Spanned) {
            ClickableSpan span = findSpan(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Stored even when null, so a span left over from an earlier gesture cannot
                    // fire.
                    mPressedSpan = span;
                    if (span != null) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mPressedSpan != null) {
                        // Sliding off the span cancels the click, but the event is still consumed.
                        if (span != mPressedSpan) {
                            mPressedSpan = null;
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mPressedSpan != null) {
                        ClickableSpan pressed = mPressedSpan;
                        mPressedSpan = null;
                        // The click fires only when the up lands on the same span as the down;
                        // releasing anywhere else just ends the gesture.
                        if (span == pressed) {
                            pressed.onClick(this);
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (mPressedSpan != null) {
                        mPressedSpan = null;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan findSpan(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Touches in the empty space left or right of a line's text return null, so tapping past
        // the end of a short line does not hit the span at its last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // A zero-length range returns the spans that cover the offset; when several overlap, the
        // first one returned is used.
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}

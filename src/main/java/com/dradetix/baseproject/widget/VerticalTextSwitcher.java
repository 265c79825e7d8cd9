/*
 * A TextSwitcher that cycles through a list of strings, sliding each new line up from below while
 * the old one slides out the top. setupData copies the list and shows the first item without
 * animation. mSwitchRunnable then advances mCurPosition, animates to the next item every mInterval
 * ms and re-posts itself. Switching runs only while the view is attached and holds more than one
 * item: attaching starts it, and detaching removes pending callbacks.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的文字（公告栏）：每隔一段时间向上切换到下一条，循环播放
 * 属性见 attrs_base.xml 的 VerticalTextSwitcher
 */
public class VerticalTextSwitcher extends TextSwitcher {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurPosition = -1;
    private int mTextColor;
    private float mTextSize;
    private int mInterval;
    /**
     * Set by attach and detach, so setupData on a detached view waits for attach instead of
     * posting.
     */
    private boolean mAttached;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDataList.size() > 1) {
                // Wraps around, so with three items the position goes 0, 1, 2, 0; setText runs the
                // in and out animations.
                mCurPosition = (mCurPosition + 1) % mDataList.size();
                setText(mDataList.get(mCurPosition));
                postDelayed(this, mInterval);
            }
        }
    };

    public VerticalTextSwitcher(Context context) {
        this(context, null);
    }

    public VerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextSwitcher);
        mTextColor = ta.getColor(R.styleable.VerticalTextSwitcher_vtsTextColor, Color.parseColor("#333333"));
        // Read before setFactory because the factory, which builds both child TextViews at once,
        // uses these values.
        mTextSize = ta.getDimensionPixelSize(R.styleable.VerticalTextSwitcher_vtsTextSize, DradetixUtils.sp2px(context, 13));
        mInterval = ta.getInt(R.styleable.VerticalTextSwitcher_vtsInterval, DEFAULT_INTERVAL);
        ta.recycle();

        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            return textView;
        });
        // Offsets are multiples of the view's own height: the new text moves from one height below
        // into place, and the old text moves from its place to one height above.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    private static Animation createAnimation(float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 设置数据并从第一条开始播放
     */
    public void setupData(List<String> dataList) {
        // Pending switches are cancelled first so a timer from the old list cannot fire on the new
        // one.
        removeCallbacks(mSwitchRunnable);
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        if (mDataList.isEmpty()) {
            mCurPosition = -1;
            // setCurrentText changes the text without animation.
            setCurrentText("");
            return;
        }
        mCurPosition = 0;
        setCurrentText(mDataList.get(0));
        // A single item stays still because startSwitch posts only for two or more items.
        startSwitch();
    }

    public boolean isDataEmpty() {
        return mDataList.isEmpty();
    }

    /**
     * @return 当前显示的数据位置，没有数据时为 -1
     */
    public int getCurPosition() {
        return mCurPosition;
    }

    private void startSwitch() {
        // Removing first keeps a single pending runnable even when start is called twice, as by
        // setupData and attach; after reattaching, the next switch comes a full interval later.
        removeCallbacks(mSwitchRunnable);
        if (mAttached && mDataList.size() > 1) {
            postDelayed(mSwitchRunnable, mInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startSwitch();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared and the callbacks are removed so no switch is pending while
        // detached.
        mAttached = false;
        removeCallbacks(mSwitchRunnable);
        super.onDetachedFromWindow();
    }
}

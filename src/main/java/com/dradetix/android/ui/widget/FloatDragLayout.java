/*
 * Lets a floating container be dragged inside its parent while still working as a click target.
 * onInterceptTouchEvent and onTouchEvent share the down position and the isDragging flag. Once
 * movement passes the touch slop, the gesture is taken from any child and handled here, and moveTo
 * clamps each new position to the parent. On release, moveToEdge animates it to a side when that
 * option is on.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局：手指移动超过 touchSlop 才算拖动，拖动时不触发点击；
 * 开启 nearScreenEdge 后松手会贴到最近的左/右边缘。
 */
public class FloatDragLayout extends FrameLayout {

    private int mTouchSlop;
    /**
     * Down position in screen coordinates, used for the deltas because the view's own coordinates
     * shift as it moves.
     */
    private float mDownRawX, mDownRawY;
    private float mDownX, mDownY;
    private boolean isDragging;
    /**
     * 松手后是否吸附到父布局的左右边缘
     */
    private boolean isNearScreenEdge;

    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable lets super.onTouchEvent track pressed state and clicks for taps that
        // never pass the slop.
        setClickable(true);
    }

    public void setNearScreenEdge(boolean nearScreenEdge) {
        isNearScreenEdge = nearScreenEdge;
    }

    public boolean isNearScreenEdge() {
        return isNearScreenEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子View 也能点击时，拖动开始后由本布局接管事件
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recording here matters because once a child takes the down, onTouchEvent never
                // sees it, yet the later drag still needs these values.
                recordDown(ev);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging || overSlop(ev)) {
                    isDragging = true;
                    // Returning true sends a cancel to the child and routes the rest of the
                    // gesture to onTouchEvent, where isDragging is already set.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                isDragging = false;
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && overSlop(event)) {
                    isDragging = true;
                    // 开始拖动，取消按下状态，避免松手时触发点击
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    setPressed(false);
                }
                if (isDragging) {
                    // Example: down at raw x 100 with the view at x 50, and the finger now at 180,
                    // gives a target x of 130 before clamping.
                    moveTo(mDownX + event.getRawX() - mDownRawX, mDownY + event.getRawY() - mDownRawY);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    if (isNearScreenEdge) {
                        moveToEdge();
                    }
                    // Consuming the up of a drag keeps it from super, so no click fires.
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void recordDown(MotionEvent event) {
        mDownRawX = event.getRawX();
        mDownRawY = event.getRawY();
        mDownX = getX();
        mDownY = getY();
    }

    private boolean overSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop;
    }

    /**
     * 移动到指定位置，限制在父布局范围内
     */
    private void moveTo(float x, float y) {
        ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        if (parent != null) {
            float maxX = parent.getWidth() - getWidth();
            float maxY = parent.getHeight() - getHeight();
            // If the view is larger than the parent, the max goes negative and is raised to 0,
            // pinning the view at the left or top.
            x = Math.max(0, Math.min(x, Math.max(0, maxX)));
            y = Math.max(0, Math.min(y, Math.max(0, maxY)));
        }
        setX(x);
        setY(y);
    }

    /**
     * 吸附到最近的左边缘或右边缘
     */
    private void moveToEdge() {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // Example: a parent 1080 wide and a view 100 wide at x 400 give a center of 450, left of
        // 540, so it slides to 0; only x is animated, over 200 ms.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}

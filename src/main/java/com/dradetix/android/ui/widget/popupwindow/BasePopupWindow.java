/*
 * Base for popups that dim the host activity while open. The constructor fixes the size, focus and
 * transparent background and inflates the subclass layout. showAsDropDown binds the views and
 * fades the window to 0.6, and the dismiss listener fades it back to 1. Subclasses supply
 * getLayoutId and initView.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    protected Activity activity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        //设置 宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置 高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置 焦点
        setFocusable(true);
        //设置 点击外部消失
        setOutsideTouchable(false);
        //设置 背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置 布局视图
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(view);
        //关闭监听
        setOnDismissListener(() -> {
            //设置 关闭时背景不透明度
            setBackgroundAlpha(0.6f, 1.0f, 200);
        });
    }

    /**
     * Called from the BasePopupWindow constructor before subclass fields are assigned, so it must
     * not read subclass state.
     */
    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // initView runs after every show, so views are looked up and listeners set again each
        // time.
        initView(getContentView());
        setBackgroundAlpha(1f, 0.6f, 200);
    }


    /**
     * 设置添加屏幕的背景透明度
     * @param alpha 0~1
     */
    protected void setBackgroundAlpha(float from, float alpha, int duration) {
        // The same attributes object is changed on every frame and written back, animating window
        // alpha from from to alpha over duration milliseconds.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        ValueAnimator animator = ValueAnimator.ofFloat(from, alpha);
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> {
            lp.alpha = (float) valueAnimator.getAnimatedValue();
            activity.getWindow().setAttributes(lp);
        });
        animator.start();
    }
}

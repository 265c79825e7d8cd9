/*
 * Adapter for Animator.AnimatorListener: start, cancel and repeat do nothing, and onAnimationEnd
 * is declared abstract again so every subclass must supply it.
 */
package com.dradetix.android.interfaces;

import android.animation.Animator;

/**
 * 只关心动画结束时使用，其余回调为空实现
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

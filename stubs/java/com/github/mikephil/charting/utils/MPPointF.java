// Stand-in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart, not served).
package com.github.mikephil.charting.utils;

/**
 * A point with float coordinates (used for marker offsets).
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

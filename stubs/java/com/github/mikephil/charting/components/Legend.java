// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served).
package com.github.mikephil.charting.components;

/**
 * The key of a chart's lines.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }
}

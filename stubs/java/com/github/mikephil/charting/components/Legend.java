// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served).
package com.github.mikephil.charting.components;

/**
 * The key of a chart's lines.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }
}

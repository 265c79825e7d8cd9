/*
 * Chart marker that shows the highlighted entry's ChartBean number and date on two lines and
 * positions itself horizontally centered on the point, slightly below it.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.ChartBean;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends com.github.mikephil.charting.components.MarkerView {

    TextView tvValue;

    public MarkerView(Context context) {
        super(context, R.layout.view_marker);
        tvValue = findViewById(R.id.tv_value);
    }

    // 每次选择一个值，或高亮
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Entries without a ChartBean leave the previous text in place.
        if (e.getData() != null && e.getData() instanceof ChartBean) {
            ChartBean bean = (ChartBean) e.getData();
            tvValue.setText(String.format("%s\n%s", bean.num, bean.date));
        }
    }

    @Override
    public MPPointF getOffset() {
        // Minus half the width centers the marker over the point; a positive y of 6 dp shifts it
        // below the point.
        return new MPPointF(-(getWidth() / 2), DradetixUtils.dip2px(getContext(), 6));
    }

}

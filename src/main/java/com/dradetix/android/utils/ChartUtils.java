/*
 * Draws a single-series line chart. initLineChart sets fixed styling once: no legend or
 * description, no zoom or drag, and only the bottom X axis and left Y axis. setupLineChartData
 * turns a list of beans or numeric strings into entries and either replaces the chart data or
 * clears the chart when nothing usable remains.
 */
package com.dradetix.android.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.dradetix.android.entity.ChartBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图（积分价值走势）
 */
public class ChartUtils {

    private static final int LINE_COLOR = Color.parseColor("#F5A623");
    private static final int AXIS_TEXT_COLOR = Color.parseColor("#999999");

    private ChartUtils() {
    }

    /**
     * 图表外观：无描述、无图例、只留底部 X 轴和左侧 Y 轴、不可缩放
     */
    public static void initLineChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(AXIS_TEXT_COLOR);

        chart.getAxisLeft().setTextColor(AXIS_TEXT_COLOR);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * 按顺序画出数值：K 线接口给的是 ChartBean（num），也接受字符串形式的数值；无法解析的点跳过
     */
    public static void setupLineChartData(LineChart chart, List<?> values) {
        List<Entry> entries = new ArrayList<>();
        if (values != null) {
            // The X value is the item's list position, not its count among valid points. So ["1",
            // "x", "3"] yields entries at x=0 and x=2, leaving a gap where the bad item was.
            for (int i = 0; i < values.size(); i++) {
                Object item = values.get(i);
                if (item instanceof ChartBean) {
                    entries.add(new Entry(i, ((ChartBean) item).num));
                    continue;
                }
                // Non-bean items go through toString, so Numbers as well as Strings are accepted.
                String value = item == null ? null : item.toString();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                try {
                    entries.add(new Entry(i, Float.parseFloat(value.trim())));
                } catch (NumberFormatException e) {
                    // 跳过
                }
            }
        }
        // If nothing parses, clear() drops any earlier data so the chart shows the no-data text
        // set in initLineChart instead of a stale line.
        if (entries.isEmpty()) {
            chart.clear();
            return;
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(LINE_COLOR);
        dataSet.setLineWidth(1.5f);
        // Circles and value labels are off, so only the line itself is drawn.
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        chart.setData(new LineData(dataSet));
        // invalidate forces a redraw with the new data.
        chart.invalidate();
    }
}

// A stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry serves; written from
// its callers (GraphFragment). It draws nothing: it keeps the data, axes, legend and description it is given, so
// that what a screen put into the chart can be read back.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public BarData getData() { return data; }
    public BarData getBarData() { return data; }
    public void setData(BarData data) { this.data = data; }

    /** Places the bars of all data sets side by side in groups, as the library does (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) throw new RuntimeException("You need to set data for the chart before grouping bars.");
        data.groupBars(fromX, groupSpace, barSpace);
    }

    // Viewport and gestures: there is nothing drawn to scale or drag, so these keep nothing.
    public void setVisibleXRange(float minXRange, float maxXRange) { }
    public void setVisibleXRangeMaximum(float maxXRange) { }
    public void setVisibleXRangeMinimum(float minXRange) { }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
}

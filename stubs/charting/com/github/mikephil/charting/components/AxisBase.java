// A stand-in for MPAndroidChart's AxisBase, written from its callers (GraphFragment): keeps the axis settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean centerAxisLabels = false;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private float spaceMin = 0f;
    private float spaceMax = 0f;
    private ValueFormatter valueFormatter;

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public int getLabelCount() { return labelCount; }
    /**
     * The count is stored as given in this stub, unlike MPAndroidChart, which clamps it between 2
     * and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
    public float getSpaceMin() { return spaceMin; }
    public void setSpaceMin(float spaceMin) { this.spaceMin = spaceMin; }
    public float getSpaceMax() { return spaceMax; }
    public void setSpaceMax(float spaceMax) { this.spaceMax = spaceMax; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}

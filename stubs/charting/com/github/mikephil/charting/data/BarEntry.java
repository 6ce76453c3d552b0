// A stand-in for MPAndroidChart's BarEntry, written from its callers (GraphFragment): one (stacked) bar at x.
package com.github.mikephil.charting.data;

public class BarEntry {
    private float x;
    private final float[] yVals;

    public BarEntry(float x, float[] vals) {
        this.x = x;
        this.yVals = vals;
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float[] getYVals() { return yVals; }

    /** The bar's height: the sum of its stacked values. */
    public float getY() {
        float sum = 0f;
        for (float v : yVals) sum += v;
        return sum;
    }
}

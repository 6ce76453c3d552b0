// A stand-in for MPAndroidChart's Description (the chart's caption), written from its callers (GraphFragment).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

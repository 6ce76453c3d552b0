// A stand-in for MPAndroidChart's IndexAxisValueFormatter, written from its callers (GraphFragment): value i is
// shown as the i-th label; values that are not a label's index show nothing.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) { this.values = values; }
    public IndexAxisValueFormatter(Collection<String> values) { this.values = values.toArray(new String[0]); }

    public String[] getValues() { return values; }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || index != (int) value) return "";
        return values[index];
    }
}

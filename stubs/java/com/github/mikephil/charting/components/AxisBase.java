// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.AxisBase:
// an axis and the formatter that labels it.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {

    protected IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The set formatter; null when none is set, and then the axis draws no labels. */
    public IAxisValueFormatter getValueFormatter() {
        // The library never returns null here; it falls back to a default formatter.
        return valueFormatter;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarEntry:
// a bar of one y value. No stack is built here, so the stack getters give null and 0.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {

    protected float[] yVals;
    protected Range[] ranges;
    protected float negativeSum;
    protected float positiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    /** The stack values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    /** The summed size of the negative stack values. */
    public float getNegativeSum() {
        return negativeSum;
    }

    public float getPositiveSum() {
        return positiveSum;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public Range[] getRanges() {
        return ranges;
    }
}

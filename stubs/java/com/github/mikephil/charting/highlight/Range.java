// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.highlight.Range:
// the y span one segment of a stacked bar covers.
package com.github.mikephil.charting.highlight;

public final class Range {

    public float from;
    public float to;
}

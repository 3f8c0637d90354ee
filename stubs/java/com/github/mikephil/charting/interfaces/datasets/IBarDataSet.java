// Stand-in for MPAndroidChart 3.0.x interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {

    /** Some entry holds several stack values. */
    boolean isStacked();

    /** The most stack values any entry holds (1 without stacks). */
    int getStackSize();

    int getBarBorderColor();

    /** The border width, in dp. */
    float getBarBorderWidth();

    int getBarShadowColor();

    int getHighLightAlpha();
}

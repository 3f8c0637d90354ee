// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    protected float barWidth = 0.85f;

    public BarData(IBarDataSet... sets) {
        super(sets);
    }

    public float getBarWidth() {
        return barWidth;
    }
}

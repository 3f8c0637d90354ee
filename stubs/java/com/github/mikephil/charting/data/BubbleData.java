// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BubbleData.
package com.github.mikephil.charting.data;

public class BubbleData extends BarLineScatterCandleBubbleData<BubbleDataSet> {
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ScatterData.
package com.github.mikephil.charting.data;

public class ScatterData extends BarLineScatterCandleBubbleData<ScatterDataSet> {
}

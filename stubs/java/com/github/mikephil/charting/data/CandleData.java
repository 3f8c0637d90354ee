// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CandleData.
package com.github.mikephil.charting.data;

public class CandleData extends BarLineScatterCandleBubbleData<CandleDataSet> {
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CombinedData:
// line, bar, scatter, candle and bubble data drawn in one chart. Its own data sets are
// those of all parts.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    protected LineData lineData;
    protected BarData barData;
    protected ScatterData scatterData;
    protected CandleData candleData;
    protected BubbleData bubbleData;

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public BubbleData getBubbleData() {
        return bubbleData;
    }

    /** The parts present, in the order line, bar, scatter, candle, bubble. */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> all = new ArrayList<BarLineScatterCandleBubbleData<?>>();
        if (lineData != null) all.add(lineData);
        if (barData != null) all.add(barData);
        if (scatterData != null) all.add(scatterData);
        if (candleData != null) all.add(candleData);
        if (bubbleData != null) all.add(bubbleData);
        return all;
    }

    /** Gathers the data sets of all parts into this data's own list. */
    public void notifyDataChanged() {
        // Unlike the library, parts are not refreshed and no min and max are computed.
        dataSets = new ArrayList<IBarLineScatterCandleBubbleDataSet<? extends Entry>>();
        for (BarLineScatterCandleBubbleData<?> part : getAllData()) {
            dataSets.addAll(part.getDataSets());
        }
    }
}

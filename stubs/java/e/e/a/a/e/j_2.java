// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CombinedData (obfuscated
// e.e.a.a.e.j_2): line, bar, scatter, candle and bubble data drawn in one chart. Its own data sets are
// those of all parts.
package e.e.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends c_2<e.e.a.a.h.b.b_2<? extends m>> {

    protected LineData lineData;
    protected a_2 barData;
    protected ScatterData scatterData;
    protected CandleData candleData;
    protected BubbleData bubbleData;

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(a_2 data) {
        barData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public a_2 getBarData() {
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

    /** getAllData: the parts present, in the order line, bar, scatter, candle, bubble. */
    public List<c_2<?>> Gt() {
        List<c_2<?>> all = new ArrayList<c_2<?>>();
        if (lineData != null) all.add(lineData);
        if (barData != null) all.add(barData);
        if (scatterData != null) all.add(scatterData);
        if (candleData != null) all.add(candleData);
        if (bubbleData != null) all.add(bubbleData);
        return all;
    }

    /** Gathers the data sets of all parts into this data's own list. */
    public void notifyDataChanged() {
        dataSets = new ArrayList<e.e.a.a.h.b.b_2<? extends m>>();
        for (c_2<?> part : Gt()) {
            dataSets.addAll(part.Et());
        }
    }
}

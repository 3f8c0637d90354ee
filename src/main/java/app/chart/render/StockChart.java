package app.chart.render;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import stock.history.HistoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line chart: a combined chart whose CombinedChartRenderer draws candles and MA lines for a list
 * of price bars. Entry x is the bar's index in mData, and the x axis shows the bar's date in
 * dateFormat (DateAxisFormatter).
 */
public class StockChart extends e.e.a.a.c.g_2 {

    /** The bars shown, oldest first. */
    public final List<HistoryData> mData = new ArrayList<HistoryData>();
    /** Date pattern of the x-axis labels, as DateFormatter takes it. */
    public String dateFormat = "MM-dd";

    public int increasingColor = Color.rgb(0xE8, 0x4A, 0x4A);
    public int decreasingColor = Color.rgb(0x2E, 0xAA, 0x5C);

    public CombinedChartRenderer combinedRenderer;

    public StockChart(Context context) {
        this(context, null);
    }

    public StockChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // the MA lines are drawn over the candles
        setDrawOrder(new a_2[]{a_2.BAR, a_2.CANDLE, a_2.LINE});

        combinedRenderer = new CombinedChartRenderer(this, getAnimator(), getViewPortHandler());
        setRenderer(combinedRenderer);

        getXAxis().setValueFormatter(new DateAxisFormatter(this));
    }

    /** New data rebuilds the child renderers for the parts present, then their buffers. */
    @Override
    public void setData(e.e.a.a.e.j_2 data) {
        super.setData(data);
        combinedRenderer.createRenderers();
        combinedRenderer.Rt();
    }

    /**
     * Shows bars as candles plus MA5, MA10 and MA20 lines. A bar whose MA is 0 (not yet computed)
     * gets no point on that line.
     */
    public void setHistoryData(List<HistoryData> bars) {
        mData.clear();
        mData.addAll(bars);

        List<e.e.a.a.e.CandleEntry> candles = new ArrayList<e.e.a.a.e.CandleEntry>();
        List<e.e.a.a.e.m> ma5 = new ArrayList<e.e.a.a.e.m>();
        List<e.e.a.a.e.m> ma10 = new ArrayList<e.e.a.a.e.m>();
        List<e.e.a.a.e.m> ma20 = new ArrayList<e.e.a.a.e.m>();

        for (int i = 0; i < mData.size(); i++) {
            HistoryData bar = mData.get(i);
            candles.add(new e.e.a.a.e.CandleEntry(i, (float) bar.getHigh(), (float) bar.getLow(),
                    (float) bar.getOpen(), (float) bar.getClose(), bar));
            if (bar.getMa5() > 0)
                ma5.add(new e.e.a.a.e.m(i, (float) bar.getMa5(), bar));
            if (bar.getMa10() > 0)
                ma10.add(new e.e.a.a.e.m(i, (float) bar.getMa10(), bar));
            if (bar.getMa20() > 0)
                ma20.add(new e.e.a.a.e.m(i, (float) bar.getMa20(), bar));
        }

        e.e.a.a.e.CandleDataSet candleSet = new e.e.a.a.e.CandleDataSet(candles, "K");
        candleSet.setIncreasingColor(increasingColor);
        candleSet.setDecreasingColor(decreasingColor);
        candleSet.setNeutralColor(Color.GRAY);
        candleSet.setDrawValues(false);
        candleSet.setHighLightColor(Color.GRAY);

        e.e.a.a.e.j_2 combined = new e.e.a.a.e.j_2();
        combined.setData(new e.e.a.a.e.CandleData(candleSet));
        combined.setData(new e.e.a.a.e.LineData(
                maLine(ma5, "MA5", Color.rgb(0xF5, 0xA6, 0x23)),
                maLine(ma10, "MA10", Color.rgb(0x4A, 0x90, 0xE2)),
                maLine(ma20, "MA20", Color.rgb(0x9B, 0x59, 0xB6))));
        setData(combined);
    }

    public e.e.a.a.h.b.f_2 maLine(List<e.e.a.a.e.m> entries, String label, int color) {
        e.e.a.a.e.LineDataSet set = new e.e.a.a.e.LineDataSet(entries, label);
        set.setColor(color);
        set.setCircleColor(color);
        set.setCircleRadius(2f);
        set.setCircleHoleRadius(1f);
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
        return set;
    }
}

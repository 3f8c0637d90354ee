// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.CombinedChart:
// a chart of CombinedData whose parts are drawn in getDrawOrder(). It installs no renderer
// of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;

public class CombinedChart extends Chart<CombinedData> implements BarDataProvider, LineDataProvider,
        CandleDataProvider, BubbleDataProvider, ScatterDataProvider {

    /** The kinds of data a combined chart draws, earliest first. */
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    protected DrawOrder[] drawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    protected boolean drawBarShadow;
    protected boolean drawValueAboveBar = true;
    protected boolean highlightFullBar;

    /**
     * Unlike the library, whose constructor installs a combined renderer, this stub installs none,
     * so the chart draws nothing until setRenderer is called.
     */
    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    @Override
    public BarData getBarData() {
        return data == null ? null : data.getBarData();
    }

    @Override
    public LineData getLineData() {
        return data == null ? null : data.getLineData();
    }

    @Override
    public CandleData getCandleData() {
        return data == null ? null : data.getCandleData();
    }

    @Override
    public BubbleData getBubbleData() {
        return data == null ? null : data.getBubbleData();
    }

    @Override
    public ScatterData getScatterData() {
        return data == null ? null : data.getScatterData();
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }
}

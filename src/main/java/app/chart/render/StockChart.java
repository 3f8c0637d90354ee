package app.chart.render;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;

import stock.history.HistoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line chart: a combined chart drawn by CombinedChartRenderer, for a list of price bars. Entry x
 * is the bar's index in mData; DateAxisFormatter labels it with the bar's date in dateFormat.
 */
public class StockChart extends CombinedChart {

    /** The bars shown, oldest first. */
    public final List<HistoryData> mData = new ArrayList<HistoryData>();
    /** Date pattern of the x-axis labels, as DateFormatter takes it. */
    public String dateFormat = "MM-dd";

    public CombinedChartRenderer combinedRenderer;

    public StockChart(Context context) {
        this(context, null);
    }

    public StockChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replaces the renderer the base chart set up, so every draw goes through
        // combinedRenderer.
        combinedRenderer = new CombinedChartRenderer(this, getAnimator(), getViewPortHandler());
        setRenderer(combinedRenderer);

        // Entry x values are indices into mData, and this formatter turns them into dates.
        getXAxis().setValueFormatter(new DateAxisFormatter(this));
    }

    /** New data rebuilds the child renderers for the parts present, then their buffers. */
    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        // Must run after super.setData so the child renderers match the new data's parts. Buffers
        // are initialised only once those renderers exist.
        combinedRenderer.createRenderers();
        combinedRenderer.initBuffers();
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.CombinedChart (obfuscated
// e.e.a.a.c.g_2): a chart of CombinedData whose parts are drawn in getDrawOrder(). It installs no renderer
// of its own.
package e.e.a.a.c;

import android.content.Context;
import android.util.AttributeSet;

public class g_2 extends f_2<e.e.a.a.e.j_2> implements e.e.a.a.h.a.a_2, e.e.a.a.h.a.g_2,
        e.e.a.a.h.a.CandleDataProvider, e.e.a.a.h.a.BubbleDataProvider, e.e.a.a.h.a.ScatterDataProvider {

    /** DrawOrder: the kinds of data a combined chart draws, earliest first. */
    public enum a_2 {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    protected a_2[] drawOrder = new a_2[]{a_2.BAR, a_2.BUBBLE, a_2.LINE, a_2.CANDLE, a_2.SCATTER};
    protected boolean drawBarShadow;
    protected boolean drawValueAboveBar = true;
    protected boolean highlightFullBar;

    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a_2[] getDrawOrder() {
        return drawOrder;
    }

    @Override
    public e.e.a.a.e.a_2 getBarData() {
        return data == null ? null : data.getBarData();
    }

    @Override
    public e.e.a.a.e.LineData getLineData() {
        return data == null ? null : data.getLineData();
    }

    @Override
    public e.e.a.a.e.CandleData getCandleData() {
        return data == null ? null : data.getCandleData();
    }

    @Override
    public e.e.a.a.e.BubbleData getBubbleData() {
        return data == null ? null : data.getBubbleData();
    }

    @Override
    public e.e.a.a.e.ScatterData getScatterData() {
        return data == null ? null : data.getScatterData();
    }

    @Override
    public boolean Ka() {
        return drawBarShadow;
    }

    @Override
    public boolean Ra() {
        return drawValueAboveBar;
    }

    @Override
    public boolean ib() {
        return highlightFullBar;
    }
}

package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws one candle per entry: a shadow line from low to high and a body from open to close, in the
 * rising color when close is above open, the falling color when below, and as a neutral line when
 * they are equal. Value labels show the high; a highlight is a cross through the candle's middle.
 */
public class CandleStickChartRenderer extends e.e.a.a.j.c_2 {

    public e.e.a.a.h.a.CandleDataProvider chart;

    public float[] shadowBuffer = new float[4];
    public float[] bodyBuffer = new float[4];
    public float[] point = new float[2];

    public CandleStickChartRenderer(e.e.a.a.h.a.CandleDataProvider chart, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void Rt() {
        // candles need no buffers
    }

    @Override
    public void t(Canvas c) {
        for (e.e.a.a.e.CandleDataSet set : chart.getCandleData().Et()) {
            if (set.isVisible() && set.getEntryCount() > 0)
                drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, e.e.a.a.e.CandleDataSet dataSet) {

        e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
        float phaseY = Lu.Hs();
        float barSpace = dataSet.getBarSpace();

        Oua.a(chart, dataSet);

        Kua.setStrokeWidth(dataSet.getShadowWidth());

        for (int j = Oua.min; j <= Oua.max; j++) {

            e.e.a.a.e.CandleEntry entry = dataSet.q(j);
            float x = entry.getX();
            float open = entry.getOpen() * phaseY;
            float close = entry.getClose() * phaseY;

            bodyBuffer[0] = x - 0.5f + barSpace;
            bodyBuffer[1] = close;
            bodyBuffer[2] = x + 0.5f - barSpace;
            bodyBuffer[3] = open;
            trans.b(bodyBuffer);

            if (!Ku.R(bodyBuffer[2]))
                continue;

            if (!Ku.S(bodyBuffer[0]))
                break;

            int color;
            if (close > open)
                color = dataSet.getIncreasingColor();
            else if (close < open)
                color = dataSet.getDecreasingColor();
            else
                color = dataSet.getNeutralColor();
            Kua.setColor(color);

            // the shadow, in the body's color
            shadowBuffer[0] = x;
            shadowBuffer[1] = entry.getHigh() * phaseY;
            shadowBuffer[2] = x;
            shadowBuffer[3] = entry.getLow() * phaseY;
            trans.b(shadowBuffer);

            Kua.setStyle(Paint.Style.STROKE);
            c.drawLine(shadowBuffer[0], shadowBuffer[1], shadowBuffer[2], shadowBuffer[3], Kua);

            if (close == open) {
                c.drawLine(bodyBuffer[0], bodyBuffer[1], bodyBuffer[2], bodyBuffer[1], Kua);
            } else {
                Kua.setStyle(Paint.Style.FILL);
                c.drawRect(bodyBuffer[0], Math.min(bodyBuffer[1], bodyBuffer[3]),
                        bodyBuffer[2], Math.max(bodyBuffer[1], bodyBuffer[3]), Kua);
            }
        }
    }

    @Override
    public void v(Canvas c) {

        if (!a(chart))
            return;

        List<e.e.a.a.e.CandleDataSet> dataSets = chart.getCandleData().Et();
        float phaseY = Lu.Hs();
        float yOffset = e.e.a.a.k.i_2.O(5f);

        for (int i = 0; i < dataSets.size(); i++) {

            e.e.a.a.e.CandleDataSet dataSet = dataSets.get(i);

            if (!c(dataSet) || !dataSet.jc() || dataSet.getEntryCount() == 0)
                continue;

            b(dataSet);

            e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());

            Oua.a(chart, dataSet);

            for (int j = Oua.min; j <= Oua.max; j++) {
                e.e.a.a.e.CandleEntry entry = dataSet.q(j);
                point[0] = entry.getX();
                point[1] = entry.getHigh() * phaseY;
                trans.b(point);

                if (!Ku.S(point[0]))
                    break;

                if (!Ku.R(point[0]) || !Ku.V(point[1]))
                    continue;

                a(c, dataSet.Ta(), entry.getHigh(), entry, i, point[0], point[1] - yOffset, dataSet.y(j));
            }
        }
    }

    @Override
    public void u(Canvas c) {
        // no extras
    }

    @Override
    public void a(Canvas c, e.e.a.a.g.d_2[] indices) {

        e.e.a.a.e.CandleData candleData = chart.getCandleData();

        for (e.e.a.a.g.d_2 high : indices) {

            e.e.a.a.e.CandleDataSet set = candleData.qe(high.It());

            if (set == null || !set.wc())
                continue;

            e.e.a.a.e.CandleEntry entry = set.a(high.getX(), high.getY());

            if (!a(entry, set))
                continue;

            // the cross goes through the middle between low and high
            point[0] = entry.getX();
            point[1] = (entry.getLow() + entry.getHigh()) / 2f * Lu.Hs();
            chart.a(set.rc()).b(point);

            high.E(point[0], point[1]);

            Lua.setColor(set.nc());
            Lua.setStrokeWidth(e.e.a.a.k.i_2.O(0.5f));
            c.drawLine(point[0], Ku.iu(), point[0], Ku.eu(), Lua);
            c.drawLine(Ku.contentLeft(), point[1], Ku.contentRight(), point[1], Lua);
        }
    }
}

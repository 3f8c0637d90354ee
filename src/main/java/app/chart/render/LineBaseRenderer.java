package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * Draws each visible line data set as straight segments through its entries, their value labels,
 * and a vertical plus a horizontal line through each highlighted entry. It draws no extras; a
 * subclass adds them (LineChartRenderer draws the last-entry circles with innerCirclePaint).
 */
public class LineBaseRenderer extends e.e.a.a.j.c_2 {

    public e.e.a.a.h.a.g_2 chart;

    /** Fills the hole of a circle. */
    public Paint innerCirclePaint;

    public Path linePath = new Path();
    public float[] linePoint = new float[2];

    public LineBaseRenderer(e.e.a.a.h.a.g_2 dataProvider, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = dataProvider;

        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setStyle(Paint.Style.FILL);
        innerCirclePaint.setColor(Color.WHITE);
    }

    @Override
    public void Rt() {
        // lines need no buffers
    }

    @Override
    public void t(Canvas c) {
        e.e.a.a.e.LineData lineData = chart.getLineData();

        for (e.e.a.a.h.b.f_2 set : lineData.Et()) {
            // a line needs two entries
            if (set.isVisible() && set.getEntryCount() > 1)
                drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, e.e.a.a.h.b.f_2 dataSet) {

        e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
        float phaseY = Lu.Hs();

        Oua.a(chart, dataSet);

        linePath.reset();
        for (int j = Oua.min; j <= Oua.max; j++) {
            e.e.a.a.e.m entry = dataSet.q(j);
            linePoint[0] = entry.getX();
            linePoint[1] = entry.getY() * phaseY;
            trans.b(linePoint);

            if (j == Oua.min)
                linePath.moveTo(linePoint[0], linePoint[1]);
            else
                linePath.lineTo(linePoint[0], linePoint[1]);
        }

        Kua.setStyle(Paint.Style.STROKE);
        Kua.setStrokeWidth(dataSet.getLineWidth());
        Kua.setColor(dataSet.getColor());

        // keep the line inside the content rect
        c.save();
        c.clipRect(Ku.getContentRect());
        c.drawPath(linePath, Kua);
        c.restore();
    }

    @Override
    public void v(Canvas c) {

        if (!a(chart))
            return;

        List<e.e.a.a.h.b.f_2> dataSets = chart.getLineData().Et();
        float phaseY = Lu.Hs();

        for (int i = 0; i < dataSets.size(); i++) {

            e.e.a.a.h.b.f_2 dataSet = dataSets.get(i);

            if (!c(dataSet) || !dataSet.jc() || dataSet.getEntryCount() == 0)
                continue;

            b(dataSet);

            e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
            // labels sit above the circles the subclass may draw
            int valOffset = (int) (dataSet.cb() * 1.75f);

            Oua.a(chart, dataSet);

            for (int j = Oua.min; j <= Oua.max; j++) {
                e.e.a.a.e.m entry = dataSet.q(j);
                linePoint[0] = entry.getX();
                linePoint[1] = entry.getY() * phaseY;
                trans.b(linePoint);

                if (!Ku.S(linePoint[0]))
                    break;

                if (!Ku.R(linePoint[0]) || !Ku.V(linePoint[1]))
                    continue;

                a(c, dataSet.Ta(), entry.getY(), entry, i, linePoint[0], linePoint[1] - valOffset, dataSet.y(j));
            }
        }
    }

    @Override
    public void u(Canvas c) {
        // no extras here
    }

    @Override
    public void a(Canvas c, e.e.a.a.g.d_2[] indices) {

        e.e.a.a.e.LineData lineData = chart.getLineData();

        for (e.e.a.a.g.d_2 high : indices) {

            e.e.a.a.h.b.f_2 set = lineData.qe(high.It());

            if (set == null || !set.wc())
                continue;

            e.e.a.a.e.m entry = set.a(high.getX(), high.getY());

            if (!a(entry, set))
                continue;

            linePoint[0] = entry.getX();
            linePoint[1] = entry.getY() * Lu.Hs();
            chart.a(set.rc()).b(linePoint);

            high.E(linePoint[0], linePoint[1]);

            drawHighlightLines(c, linePoint[0], linePoint[1], set);
        }
    }

    /** A vertical and a horizontal line across the content rect through (x, y). */
    public void drawHighlightLines(Canvas c, float x, float y, e.e.a.a.h.b.b_2 set) {
        Lua.setColor(set.nc());
        Lua.setStrokeWidth(e.e.a.a.k.i_2.O(0.5f));
        c.drawLine(x, Ku.iu(), x, Ku.eu(), Lua);
        c.drawLine(Ku.contentLeft(), y, Ku.contentRight(), y, Lua);
    }
}

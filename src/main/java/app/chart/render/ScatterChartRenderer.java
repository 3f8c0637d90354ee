package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws a filled square of the set's shape size centred on each entry, value labels above the
 * squares, and a cross through each highlighted entry.
 */
public class ScatterChartRenderer extends e.e.a.a.j.c_2 {

    public e.e.a.a.h.a.ScatterDataProvider chart;

    public float[] point = new float[2];

    public ScatterChartRenderer(e.e.a.a.h.a.ScatterDataProvider chart, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void Rt() {
        // shapes need no buffers
    }

    @Override
    public void t(Canvas c) {
        for (e.e.a.a.e.ScatterDataSet set : chart.getScatterData().Et()) {
            if (set.isVisible() && set.getEntryCount() > 0)
                drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, e.e.a.a.e.ScatterDataSet dataSet) {

        e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
        float phaseY = Lu.Hs();
        float half = dataSet.getScatterShapeSize() / 2f;

        Oua.a(chart, dataSet);

        Kua.setStyle(Paint.Style.FILL);

        for (int j = Oua.min; j <= Oua.max; j++) {
            e.e.a.a.e.m entry = dataSet.q(j);
            point[0] = entry.getX();
            point[1] = entry.getY() * phaseY;
            trans.b(point);

            if (!Ku.S(point[0]))
                break;

            if (!Ku.R(point[0]) || !Ku.V(point[1]))
                continue;

            Kua.setColor(dataSet.getColor(j));
            c.drawRect(point[0] - half, point[1] - half, point[0] + half, point[1] + half, Kua);
        }
    }

    @Override
    public void v(Canvas c) {

        if (!a(chart))
            return;

        List<e.e.a.a.e.ScatterDataSet> dataSets = chart.getScatterData().Et();
        float phaseY = Lu.Hs();

        for (int i = 0; i < dataSets.size(); i++) {

            e.e.a.a.e.ScatterDataSet dataSet = dataSets.get(i);

            if (!c(dataSet) || !dataSet.jc() || dataSet.getEntryCount() == 0)
                continue;

            b(dataSet);

            e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
            float shapeSize = dataSet.getScatterShapeSize();

            Oua.a(chart, dataSet);

            for (int j = Oua.min; j <= Oua.max; j++) {
                e.e.a.a.e.m entry = dataSet.q(j);
                point[0] = entry.getX();
                point[1] = entry.getY() * phaseY;
                trans.b(point);

                if (!Ku.S(point[0]))
                    break;

                if (!Ku.R(point[0]) || !Ku.V(point[1]))
                    continue;

                a(c, dataSet.Ta(), entry.getY(), entry, i, point[0], point[1] - shapeSize, dataSet.y(j));
            }
        }
    }

    @Override
    public void u(Canvas c) {
        // no extras
    }

    @Override
    public void a(Canvas c, e.e.a.a.g.d_2[] indices) {

        e.e.a.a.e.ScatterData scatterData = chart.getScatterData();

        for (e.e.a.a.g.d_2 high : indices) {

            e.e.a.a.e.ScatterDataSet set = scatterData.qe(high.It());

            if (set == null || !set.wc())
                continue;

            e.e.a.a.e.m entry = set.a(high.getX(), high.getY());

            if (!a(entry, set))
                continue;

            point[0] = entry.getX();
            point[1] = entry.getY() * Lu.Hs();
            chart.a(set.rc()).b(point);

            high.E(point[0], point[1]);

            Lua.setColor(set.nc());
            Lua.setStrokeWidth(e.e.a.a.k.i_2.O(0.5f));
            c.drawLine(point[0], Ku.iu(), point[0], Ku.eu(), Lua);
            c.drawLine(Ku.contentLeft(), point[1], Ku.contentRight(), point[1], Lua);
        }
    }
}

package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws one filled circle per entry. The largest size in a set gets a diameter of one x step (at
 * most the content height); other areas scale with size, so the diameter follows its square root.
 * Value labels show the size in the middle; a highlight rings the bubble.
 */
public class BubbleChartRenderer extends e.e.a.a.j.c_2 {

    public e.e.a.a.h.a.BubbleDataProvider chart;

    public float[] point = new float[2];
    public float[] stepBuffer = new float[4];

    public BubbleChartRenderer(e.e.a.a.h.a.BubbleDataProvider chart, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void Rt() {
        // bubbles need no buffers
    }

    @Override
    public void t(Canvas c) {
        for (e.e.a.a.e.BubbleDataSet set : chart.getBubbleData().Et()) {
            if (set.isVisible() && set.getEntryCount() > 0)
                drawDataSet(c, set);
        }
    }

    /** The pixel radius of a bubble of the given size. */
    public float radius(e.e.a.a.k.g_2 trans, float size, float maxSize) {
        if (maxSize <= 0f || size <= 0f)
            return 0f;
        stepBuffer[0] = 0f;
        stepBuffer[1] = 0f;
        stepBuffer[2] = 1f;
        stepBuffer[3] = 0f;
        trans.b(stepBuffer);
        float referenceSize = Math.min(Math.abs(stepBuffer[2] - stepBuffer[0]), Ku.contentHeight());
        return (float) Math.sqrt(size / maxSize) * referenceSize / 2f;
    }

    public void drawDataSet(Canvas c, e.e.a.a.e.BubbleDataSet dataSet) {

        e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
        float phaseY = Lu.Hs();
        float maxSize = dataSet.getMaxSize();

        Oua.a(chart, dataSet);

        Kua.setStyle(Paint.Style.FILL);

        for (int j = Oua.min; j <= Oua.max; j++) {
            e.e.a.a.e.BubbleEntry entry = dataSet.q(j);
            point[0] = entry.getX();
            point[1] = entry.getY() * phaseY;
            trans.b(point);

            float r = radius(trans, entry.getSize(), maxSize);

            if (!Ku.R(point[0] + r))
                continue;

            if (!Ku.S(point[0] - r))
                break;

            if (!Ku.V(point[1] + r) && !Ku.V(point[1] - r))
                continue;

            Kua.setColor(dataSet.getColor(j));
            c.drawCircle(point[0], point[1], r, Kua);
        }
    }

    @Override
    public void v(Canvas c) {

        if (!a(chart))
            return;

        List<e.e.a.a.e.BubbleDataSet> dataSets = chart.getBubbleData().Et();
        float phaseY = Lu.Hs();

        for (int i = 0; i < dataSets.size(); i++) {

            e.e.a.a.e.BubbleDataSet dataSet = dataSets.get(i);

            if (!c(dataSet) || !dataSet.jc() || dataSet.getEntryCount() == 0)
                continue;

            b(dataSet);

            e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());
            // centre the label's height on the bubble
            float lineHeight = e.e.a.a.k.i_2.a(Nua, "1");

            Oua.a(chart, dataSet);

            for (int j = Oua.min; j <= Oua.max; j++) {
                e.e.a.a.e.BubbleEntry entry = dataSet.q(j);
                point[0] = entry.getX();
                point[1] = entry.getY() * phaseY;
                trans.b(point);

                if (!Ku.S(point[0]))
                    break;

                if (!Ku.R(point[0]) || !Ku.V(point[1]))
                    continue;

                a(c, dataSet.Ta(), entry.getSize(), entry, i, point[0], point[1] + 0.5f * lineHeight, dataSet.y(j));
            }
        }
    }

    @Override
    public void u(Canvas c) {
        // no extras
    }

    @Override
    public void a(Canvas c, e.e.a.a.g.d_2[] indices) {

        e.e.a.a.e.BubbleData bubbleData = chart.getBubbleData();

        for (e.e.a.a.g.d_2 high : indices) {

            e.e.a.a.e.BubbleDataSet set = bubbleData.qe(high.It());

            if (set == null || !set.wc())
                continue;

            e.e.a.a.e.BubbleEntry entry = set.a(high.getX(), high.getY());

            if (!a(entry, set))
                continue;

            e.e.a.a.k.g_2 trans = chart.a(set.rc());
            point[0] = entry.getX();
            point[1] = entry.getY() * Lu.Hs();
            trans.b(point);

            high.E(point[0], point[1]);

            Lua.setColor(set.nc());
            Lua.setStrokeWidth(e.e.a.a.k.i_2.O(1.5f));
            c.drawCircle(point[0], point[1], radius(trans, entry.getSize(), set.getMaxSize()), Lua);
        }
    }
}

package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws the lines through the superclass, then one filled circle per visible, non-empty data set,
 * placed at its last entry.
 */
public class LineChartRenderer extends LineBaseRenderer {

    public float[] circlePoint = new float[2];
    public LineChartRenderer(e.e.a.a.h.a.g_2 dataProvider, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(dataProvider, animator, viewPortHandler);
    }

    @Override
    public void u(Canvas c) {
        super.u(c);

        drawCircles(c);
    }

    public void drawCircles(Canvas c) {

        Kua.setStyle(Paint.Style.FILL);

        float phaseY = Lu.Hs();

        circlePoint[0] = 0f;
        circlePoint[1] = 0f;

        List<e.e.a.a.h.b.f_2> dataSets = chart.getLineData().Et();

        for (int i = 0; i < dataSets.size(); i++) {

            e.e.a.a.h.b.f_2 dataSet = dataSets.get(i);

            // The empty check also keeps the last-entry index below from becoming -1.
            if (!dataSet.isVisible() || dataSet.getEntryCount() == 0)
                continue;

            // get the color that is specified for this position from the DataSet
            Kua.setColor(dataSet.I(0));

            innerCirclePaint.setColor(dataSet.wa());

            e.e.a.a.k.g_2 trans = chart.a(dataSet.rc());

            Oua.a(chart, dataSet);
            
            // Both radii are twice the data set's values: cb() of 3 gives a radius of 6.
            float circleRadius = dataSet.cb() * 2.0f;
            float circleHoleRadius = dataSet.Cc() * 2.0f;
            // The hole is drawn only when enabled and strictly between zero and the outer radius.
            boolean drawInnerCircle = dataSet.Oc() && circleHoleRadius < circleRadius && circleHoleRadius > 0f;

            // only the last entry of each data set gets a circle
            e.e.a.a.e.m entry = dataSet.q(dataSet.getEntryCount() - 1);
            if (entry == null)
                return;

            circlePoint[0] = entry.getX();
            // Y is scaled by phaseY before transforming: y 10 at phaseY 0.5 becomes 5.
            circlePoint[1] = entry.getY() * phaseY;

            // The point is transformed in place, and the checks and circles below use the
            // transformed values.
            trans.b(circlePoint);

            if (!Ku.S(circlePoint[0]))
                continue;

            if (!Ku.R(circlePoint[0])
                    || !Ku.V(circlePoint[1]))
                continue;

            c.drawCircle(circlePoint[0], circlePoint[1], circleRadius, Kua);
            if(drawInnerCircle)
                c.drawCircle(circlePoint[0], circlePoint[1], circleHoleRadius, innerCirclePaint);
        }
    }
}

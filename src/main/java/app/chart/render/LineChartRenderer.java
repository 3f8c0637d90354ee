/*
 * Extends the line drawing with a marker on the last point of each visible, non-empty line data
 * set. After the base extras are drawn, that entry is turned into pixels through the set's
 * transformer. Points outside the content area are skipped. A filled circle is drawn in circle
 * color 0, with an optional hole painted on top.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends LineBaseRenderer {

    /**
     * A reusable x, y pair that pointValuesToPixel overwrites in place with pixel coordinates.
     */
    public float[] circlePoint = new float[2];
    public LineChartRenderer(LineDataProvider dataProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(dataProvider, animator, viewPortHandler);
    }

    @Override
    public void drawExtras(Canvas c) {
        super.drawExtras(c);

        // Drawn after the base extras, so the circles lie on top of them.
        drawCircles(c);
    }

    public void drawCircles(Canvas c) {

        // The style is set on every call instead of relying on whatever the shared paint last
        // held.
        mRenderPaint.setStyle(Paint.Style.FILL);

        float phaseY = mAnimator.getPhaseY();

        circlePoint[0] = 0f;
        circlePoint[1] = 0f;

        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || dataSet.getEntryCount() == 0)
                continue;

            // get the color that is specified for this position from the DataSet
            mRenderPaint.setColor(dataSet.getCircleColor(0));

            innerCirclePaint.setColor(dataSet.getCircleHoleColor());

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

            mXBounds.set(chart, dataSet);
            
            // Both radii are twice the data set's values: getCircleRadius() of 3 gives a radius of 6.
            float circleRadius = dataSet.getCircleRadius() * 2.0f;
            float circleHoleRadius = dataSet.getCircleHoleRadius() * 2.0f;
            // A hole is drawn only when it is enabled and its doubled radius lies strictly between
            // 0 and the circle's; with a circle of 3 and a hole of 3, both become 6 and no hole is
            // drawn.
            boolean drawInnerCircle = dataSet.isDrawCircleHoleEnabled() && circleHoleRadius < circleRadius && circleHoleRadius > 0f;

            // only the last entry of each data set gets a circle
            Entry entry = dataSet.getEntryForIndex(dataSet.getEntryCount() - 1);
            // A null last entry ends the whole method, so later data sets get no circle.
            if (entry == null)
                return;

            circlePoint[0] = entry.getX();
            // Only y is scaled by phaseY, so the circle rises with the animated line while its x
            // stays put.
            circlePoint[1] = entry.getY() * phaseY;

            trans.pointValuesToPixel(circlePoint);

            // Each set has a single point, so an out-of-bounds point skips only this set.
            if (!mViewPortHandler.isInBoundsRight(circlePoint[0]))
                continue;

            if (!mViewPortHandler.isInBoundsLeft(circlePoint[0])
                    || !mViewPortHandler.isInBoundsY(circlePoint[1]))
                continue;

            c.drawCircle(circlePoint[0], circlePoint[1], circleRadius, mRenderPaint);
            if(drawInnerCircle)
                c.drawCircle(circlePoint[0], circlePoint[1], circleHoleRadius, innerCirclePaint);
        }
    }
}

/*
 * Renders scatter data in the chart library's renderer cycle. drawData sends each visible,
 * non-empty set to drawDataSet, while drawValues and drawHighlighted make their own passes over
 * the sets. Each pass converts an entry's x and phase-scaled y to pixels through the set's axis
 * transformer. The point array is scratch space overwritten for every entry.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws a filled square of the set's shape size centred on each entry, value labels above the
 * squares, and a cross through each highlighted entry.
 */
public class ScatterChartRenderer extends BarLineScatterCandleBubbleRenderer {

    public ScatterDataProvider chart;

    /**
     * Holds one x,y pair; pointValuesToPixel converts it to pixels in place.
     */
    public float[] point = new float[2];

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
        // shapes need no buffers
    }

    @Override
    public void drawData(Canvas c) {
        for (ScatterDataSet set : chart.getScatterData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0)
                drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, ScatterDataSet dataSet) {

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        // The shape size is used directly as pixels: a size of 10 draws a 10 px square, 5 px on
        // each side of the centre.
        float half = dataSet.getScatterShapeSize() / 2f;

        mXBounds.set(chart, dataSet);

        mRenderPaint.setStyle(Paint.Style.FILL);

        for (int j = mXBounds.min; j <= mXBounds.max; j++) {
            Entry entry = dataSet.getEntryForIndex(j);
            point[0] = entry.getX();
            point[1] = entry.getY() * phaseY;
            trans.pointValuesToPixel(point);

            // Stops at the first centre past the right side, because entries run in increasing x.
            if (!mViewPortHandler.isInBoundsRight(point[0]))
                break;

            // Only the centre is tested, so a square whose centre is just outside the content is
            // not drawn.
            if (!mViewPortHandler.isInBoundsLeft(point[0]) || !mViewPortHandler.isInBoundsY(point[1]))
                continue;

            // The color is looked up per entry index.
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(point[0] - half, point[1] - half, point[0] + half, point[1] + half, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {

        if (!isDrawingValuesAllowed(chart))
            return;

        List<ScatterDataSet> dataSets = chart.getScatterData().getDataSets();
        float phaseY = mAnimator.getPhaseY();

        for (int i = 0; i < dataSets.size(); i++) {

            ScatterDataSet dataSet = dataSets.get(i);

            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            applyValueTextStyle(dataSet);

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            // Used as the label's lift above the centre.
            float shapeSize = dataSet.getScatterShapeSize();

            mXBounds.set(chart, dataSet);

            for (int j = mXBounds.min; j <= mXBounds.max; j++) {
                Entry entry = dataSet.getEntryForIndex(j);
                point[0] = entry.getX();
                point[1] = entry.getY() * phaseY;
                trans.pointValuesToPixel(point);

                if (!mViewPortHandler.isInBoundsRight(point[0]))
                    break;

                if (!mViewPortHandler.isInBoundsLeft(point[0]) || !mViewPortHandler.isInBoundsY(point[1]))
                    continue;

                // With shape size 10, the baseline sits 10 px above the centre, which is 5 px
                // above the square's top edge.
                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, point[0], point[1] - shapeSize, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // no extras
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        ScatterData scatterData = chart.getScatterData();

        for (Highlight high : indices) {

            ScatterDataSet set = scatterData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry entry = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(entry, set))
                continue;

            point[0] = entry.getX();
            point[1] = entry.getY() * mAnimator.getPhaseY();
            chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(point);

            // Records the pixel position on the highlight object itself.
            high.setDraw(point[0], point[1]);

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            // Draws a vertical and a horizontal line across the whole content rectangle, crossing
            // at the entry.
            c.drawLine(point[0], mViewPortHandler.contentTop(), point[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), point[1], mViewPortHandler.contentRight(), point[1], mHighlightPaint);
        }
    }
}

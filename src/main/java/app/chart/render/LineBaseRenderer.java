/*
 * Renders line data in the chart library's renderer cycle. drawData sends each visible set with at
 * least two entries to drawDataSet, which builds one path over the visible index range and strokes
 * it clipped to the content. drawValues labels entries, and drawHighlighted hands each highlighted
 * point to drawHighlightLines, which subclasses can reuse. innerCirclePaint is only created here,
 * for subclasses to use. linePath and linePoint are scratch space reused for every set and entry.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws each visible line data set as straight segments through its entries, their value labels,
 * and a vertical plus a horizontal line through each highlighted entry. It draws no extras; a
 * subclass adds them (LineChartRenderer draws the last-entry circles with innerCirclePaint).
 */
public class LineBaseRenderer extends BarLineScatterCandleBubbleRenderer {

    /**
     * Supplies the line data and the per-axis transformers.
     */
    public LineDataProvider chart;

    /** Fills the hole of a circle. */
    public Paint innerCirclePaint;

    /**
     * One path per set, reset before each set is built.
     */
    public Path linePath = new Path();
    /**
     * Holds one x,y pair; pointValuesToPixel converts it to pixels in place.
     */
    public float[] linePoint = new float[2];

    public LineBaseRenderer(LineDataProvider dataProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = dataProvider;

        // An anti-aliased white fill.
        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setStyle(Paint.Style.FILL);
        innerCirclePaint.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
        // lines need no buffers
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = chart.getLineData();

        for (ILineDataSet set : lineData.getDataSets()) {
            // a line needs two entries
            if (set.isVisible() && set.getEntryCount() > 1)
                drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, ILineDataSet dataSet) {

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();

        mXBounds.set(chart, dataSet);

        // Without this reset, the previous set's segments would be stroked again in this set's
        // color.
        linePath.reset();
        for (int j = mXBounds.min; j <= mXBounds.max; j++) {
            Entry entry = dataSet.getEntryForIndex(j);
            linePoint[0] = entry.getX();
            linePoint[1] = entry.getY() * phaseY;
            trans.pointValuesToPixel(linePoint);

            // The first visible index starts the path and each later one adds a segment. No bounds
            // checks happen here, so off-screen points stay in the path and the clip trims them.
            if (j == mXBounds.min)
                linePath.moveTo(linePoint[0], linePoint[1]);
            else
                linePath.lineTo(linePoint[0], linePoint[1]);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setColor(dataSet.getColor());

        // keep the line inside the content rect
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        c.drawPath(linePath, mRenderPaint);
        // Restore pairs with save, so the clip does not stay on the canvas for later drawing.
        c.restore();
    }

    @Override
    public void drawValues(Canvas c) {

        if (!isDrawingValuesAllowed(chart))
            return;

        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        float phaseY = mAnimator.getPhaseY();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            // Labels need only one entry, while drawData needs two before it draws a line.
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            applyValueTextStyle(dataSet);

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            // labels sit above the circles the subclass may draw
            int valOffset = (int) (dataSet.getCircleRadius() * 1.75f);

            mXBounds.set(chart, dataSet);

            for (int j = mXBounds.min; j <= mXBounds.max; j++) {
                Entry entry = dataSet.getEntryForIndex(j);
                linePoint[0] = entry.getX();
                linePoint[1] = entry.getY() * phaseY;
                trans.pointValuesToPixel(linePoint);

                if (!mViewPortHandler.isInBoundsRight(linePoint[0]))
                    break;

                if (!mViewPortHandler.isInBoundsLeft(linePoint[0]) || !mViewPortHandler.isInBoundsY(linePoint[1]))
                    continue;

                // The label shows the entry's y value.
                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, linePoint[0], linePoint[1] - valOffset, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // no extras here
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        LineData lineData = chart.getLineData();

        for (Highlight high : indices) {

            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry entry = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(entry, set))
                continue;

            linePoint[0] = entry.getX();
            linePoint[1] = entry.getY() * mAnimator.getPhaseY();
            chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(linePoint);

            high.setDraw(linePoint[0], linePoint[1]);

            // Draws the lines at the phase-scaled pixel position just recorded on the highlight.
            drawHighlightLines(c, linePoint[0], linePoint[1], set);
        }
    }

    /** A vertical and a horizontal line across the content rect through (x, y). */
    public void drawHighlightLines(Canvas c, float x, float y, IBarLineScatterCandleBubbleDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        // A 0.5 dp stroke in the set's highlight color.
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
    }
}

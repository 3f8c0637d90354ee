/*
 * Renders bubble data in the chart library's renderer cycle. drawData sends each visible,
 * non-empty set to drawDataSet, while drawValues and drawHighlighted make their own passes. All
 * three map value coordinates to pixels through the set's axis transformer, with y scaled by the
 * animator's y phase. The point and stepBuffer arrays are scratch space overwritten on every use,
 * so calls must not overlap. radius is the single sizing rule for both the bubbles and the
 * highlight rings, so a ring always matches its bubble.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws one filled circle per entry. The largest size in a set gets a diameter of one x step (at
 * most the content height); other areas scale with size, so the diameter follows its square root.
 * Value labels show the size in the middle; a highlight rings the bubble.
 */
public class BubbleChartRenderer extends BarLineScatterCandleBubbleRenderer {

    /**
     * Supplies the bubble data and the per-axis transformers.
     */
    public BubbleDataProvider chart;

    /**
     * Holds one x,y pair; pointValuesToPixel converts it to pixels in place.
     */
    public float[] point = new float[2];
    /**
     * Holds two points, (0,0) and (1,0), whose pixel distance gives the width of one x step.
     */
    public float[] stepBuffer = new float[4];

    public BubbleChartRenderer(BubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
        // bubbles need no buffers
    }

    @Override
    public void drawData(Canvas c) {
        for (BubbleDataSet set : chart.getBubbleData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0)
                drawDataSet(c, set);
        }
    }

    /** The pixel radius of a bubble of the given size. */
    public float radius(Transformer trans, float size, float maxSize) {
        // A zero or negative size or maxSize gives radius 0. This avoids dividing by zero and
        // taking the square root of a negative ratio.
        if (maxSize <= 0f || size <= 0f)
            return 0f;
        // Only the x distance between these two points is used, so the y values just need to be
        // equal.
        stepBuffer[0] = 0f;
        stepBuffer[1] = 0f;
        stepBuffer[2] = 1f;
        stepBuffer[3] = 0f;
        trans.pointValuesToPixel(stepBuffer);
        // Caps the reference diameter at the content height. For example, a 40 px step with 300 px
        // of height gives 40.
        float referenceSize = Math.min(Math.abs(stepBuffer[2] - stepBuffer[0]), mViewPortHandler.contentHeight());
        // With referenceSize 40, size 25 and maxSize 100 give sqrt(0.25) * 40 / 2 = 10 px. The
        // largest bubble gets a 20 px radius.
        return (float) Math.sqrt(size / maxSize) * referenceSize / 2f;
    }

    public void drawDataSet(Canvas c, BubbleDataSet dataSet) {

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        // The maximum comes from this set alone, so sizes are compared only within one set.
        float maxSize = dataSet.getMaxSize();

        // Sets the range of entry indices that is visible at the current zoom; the loop below
        // covers it inclusively.
        mXBounds.set(chart, dataSet);

        mRenderPaint.setStyle(Paint.Style.FILL);

        for (int j = mXBounds.min; j <= mXBounds.max; j++) {
            BubbleEntry entry = dataSet.getEntryForIndex(j);
            point[0] = entry.getX();
            point[1] = entry.getY() * phaseY;
            trans.pointValuesToPixel(point);

            float r = radius(trans, entry.getSize(), maxSize);

            // Skips a bubble whose right edge is left of the content area.
            if (!mViewPortHandler.isInBoundsLeft(point[0] + r))
                continue;

            // Stops once a bubble's left edge passes the right side. Because entries run in
            // increasing x, every later bubble is off to the right too.
            if (!mViewPortHandler.isInBoundsRight(point[0] - r))
                break;

            // Skips the bubble only when its top and bottom edge points are both outside the
            // content's vertical range.
            if (!mViewPortHandler.isInBoundsY(point[1] + r) && !mViewPortHandler.isInBoundsY(point[1] - r))
                continue;

            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawCircle(point[0], point[1], r, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {

        if (!isDrawingValuesAllowed(chart))
            return;

        List<BubbleDataSet> dataSets = chart.getBubbleData().getDataSets();
        float phaseY = mAnimator.getPhaseY();

        for (int i = 0; i < dataSets.size(); i++) {

            BubbleDataSet dataSet = dataSets.get(i);

            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            applyValueTextStyle(dataSet);

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            // centre the label's height on the bubble
            float lineHeight = Utils.calcTextHeight(mValuePaint, "1");

            mXBounds.set(chart, dataSet);

            for (int j = mXBounds.min; j <= mXBounds.max; j++) {
                BubbleEntry entry = dataSet.getEntryForIndex(j);
                point[0] = entry.getX();
                point[1] = entry.getY() * phaseY;
                trans.pointValuesToPixel(point);

                // Unlike drawDataSet, these checks test only the centre point and ignore the
                // radius.
                if (!mViewPortHandler.isInBoundsRight(point[0]))
                    break;

                if (!mViewPortHandler.isInBoundsLeft(point[0]) || !mViewPortHandler.isInBoundsY(point[1]))
                    continue;

                // The label shows the entry's size, not its y value. The baseline sits half a line
                // height below the centre: with a 12 px line height, 6 px lower.
                drawValue(c, dataSet.getValueFormatter(), entry.getSize(), entry, i, point[0], point[1] + 0.5f * lineHeight, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // no extras
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        BubbleData bubbleData = chart.getBubbleData();

        for (Highlight high : indices) {

            BubbleDataSet set = bubbleData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            // Looks up the entry by both the highlight's x and y.
            BubbleEntry entry = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(entry, set))
                continue;

            Transformer trans = chart.getTransformer(set.getAxisDependency());
            point[0] = entry.getX();
            point[1] = entry.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(point);

            // Records the pixel position on the highlight object itself.
            high.setDraw(point[0], point[1]);

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
            // Uses the same set maximum as drawDataSet, so the ring lies exactly on the bubble's
            // edge.
            c.drawCircle(point[0], point[1], radius(trans, entry.getSize(), set.getMaxSize()), mHighlightPaint);
        }
    }
}

/*
 * Renders candle data in the chart library's renderer cycle. drawData sends each visible,
 * non-empty set to drawDataSet, while drawValues and drawHighlighted make their own passes over
 * the sets. Each pass maps values to pixels through the set's axis transformer, with y scaled by
 * the animator's y phase. The shadow, body and point arrays are scratch space reused for every
 * candle. One paint draws both the stroked shadow and the filled body, so its style is set again
 * for each candle.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws one candle per entry: a shadow line from low to high and a body from open to close, in the
 * rising color when close is above open, the falling color when below, and as a neutral line when
 * they are equal. Value labels show the high; a highlight is a cross through the candle's middle.
 */
public class CandleStickChartRenderer extends BarLineScatterCandleBubbleRenderer {

    public CandleDataProvider chart;

    /**
     * Holds the shadow line as x, high, x, low, converted to pixels in place.
     */
    public float[] shadowBuffer = new float[4];
    /**
     * Holds the body as left, close, right, open, converted to pixels in place.
     */
    public float[] bodyBuffer = new float[4];
    public float[] point = new float[2];

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
        // candles need no buffers
    }

    @Override
    public void drawData(Canvas c) {
        for (CandleDataSet set : chart.getCandleData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0)
                drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, CandleDataSet dataSet) {

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        // Space trimmed from each side of the one-unit slot around x.
        float barSpace = dataSet.getBarSpace();

        mXBounds.set(chart, dataSet);

        mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());

        for (int j = mXBounds.min; j <= mXBounds.max; j++) {

            CandleEntry entry = dataSet.getEntryForIndex(j);
            float x = entry.getX();
            float open = entry.getOpen() * phaseY;
            float close = entry.getClose() * phaseY;

            // With x 5 and barSpace 0.1, the body spans 4.6 to 5.4 in x values before conversion.
            bodyBuffer[0] = x - 0.5f + barSpace;
            bodyBuffer[1] = close;
            bodyBuffer[2] = x + 0.5f - barSpace;
            bodyBuffer[3] = open;
            trans.pointValuesToPixel(bodyBuffer);

            // Skips a candle whose body lies wholly left of the content area.
            if (!mViewPortHandler.isInBoundsLeft(bodyBuffer[2]))
                continue;

            // Stops once a body starts past the right side. Because entries run in increasing x,
            // every later candle is off-screen too.
            if (!mViewPortHandler.isInBoundsRight(bodyBuffer[0]))
                break;

            int color;
            // Compares the phase-scaled values. At phase 0 both are 0, so every candle takes the
            // neutral color.
            if (close > open)
                color = dataSet.getIncreasingColor();
            else if (close < open)
                color = dataSet.getDecreasingColor();
            else
                color = dataSet.getNeutralColor();
            mRenderPaint.setColor(color);

            // the shadow, in the body's color
            shadowBuffer[0] = x;
            shadowBuffer[1] = entry.getHigh() * phaseY;
            shadowBuffer[2] = x;
            shadowBuffer[3] = entry.getLow() * phaseY;
            trans.pointValuesToPixel(shadowBuffer);

            // STROKE must be set again for each candle, because the previous candle's body may
            // have left the paint on FILL.
            mRenderPaint.setStyle(Paint.Style.STROKE);
            c.drawLine(shadowBuffer[0], shadowBuffer[1], shadowBuffer[2], shadowBuffer[3], mRenderPaint);

            // Equal open and close draw a horizontal line at the close's pixel y, with the
            // shadow's stroke width.
            if (close == open) {
                c.drawLine(bodyBuffer[0], bodyBuffer[1], bodyBuffer[2], bodyBuffer[1], mRenderPaint);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                // Pixel y grows downward, so whichever of open and close is higher becomes the
                // top. For open 10 and close 12, the close's pixel y is the smaller one.
                c.drawRect(bodyBuffer[0], Math.min(bodyBuffer[1], bodyBuffer[3]),
                        bodyBuffer[2], Math.max(bodyBuffer[1], bodyBuffer[3]), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {

        if (!isDrawingValuesAllowed(chart))
            return;

        List<CandleDataSet> dataSets = chart.getCandleData().getDataSets();
        float phaseY = mAnimator.getPhaseY();
        // Gap between a label and the top of its shadow.
        float yOffset = Utils.convertDpToPixel(5f);

        for (int i = 0; i < dataSets.size(); i++) {

            CandleDataSet dataSet = dataSets.get(i);

            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            applyValueTextStyle(dataSet);

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

            mXBounds.set(chart, dataSet);

            for (int j = mXBounds.min; j <= mXBounds.max; j++) {
                CandleEntry entry = dataSet.getEntryForIndex(j);
                point[0] = entry.getX();
                point[1] = entry.getHigh() * phaseY;
                trans.pointValuesToPixel(point);

                if (!mViewPortHandler.isInBoundsRight(point[0]))
                    break;

                if (!mViewPortHandler.isInBoundsLeft(point[0]) || !mViewPortHandler.isInBoundsY(point[1]))
                    continue;

                // The label shows the unscaled high and sits yOffset pixels above the high's
                // point.
                drawValue(c, dataSet.getValueFormatter(), entry.getHigh(), entry, i, point[0], point[1] - yOffset, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // no extras
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        CandleData candleData = chart.getCandleData();

        for (Highlight high : indices) {

            CandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            CandleEntry entry = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(entry, set))
                continue;

            // the cross goes through the middle between low and high
            point[0] = entry.getX();
            // A low of 8 and a high of 12 put the cross at 10, times the y phase.
            point[1] = (entry.getLow() + entry.getHigh()) / 2f * mAnimator.getPhaseY();
            chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(point);

            high.setDraw(point[0], point[1]);

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            // Both lines span the full content rectangle, not just the candle.
            c.drawLine(point[0], mViewPortHandler.contentTop(), point[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), point[1], mViewPortHandler.contentRight(), point[1], mHighlightPaint);
        }
    }
}

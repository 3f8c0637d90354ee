package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import stock.history.HistoryData;

import java.util.List;

/**
 * Draws bars, optional full-height shadows, value labels and one vertical highlight line per
 * highlight. When a data set has more than one color, each bar's color follows its direction.
 */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    public BarDataProvider barChart;

    public RectF barRect = new RectF();
    public BarBuffer[] buffers;

    public Paint shadowPaint;
    public Paint borderPaint;

    public RectF shadowRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);

        this.barChart = chart;

        // mHighlightPaint's alpha of 120 is set after its color because setColor replaces the alpha as well;
        // in the reverse order the paint would be opaque.
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        // set alpha after color
        mHighlightPaint.setAlpha(120);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {

        BarData barData = barChart.getBarData();
        // One buffer per data set, matched by index in drawData and drawValues, so this must run after the current
        // bar data is set; a data set added later has no buffer.
        buffers = new BarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < buffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Four floats per bar, read by drawRect as left, top, right, bottom. When isStacked() is true
            // each entry reserves getStackSize() bars: 10 entries with getStackSize() 3 take 120 floats, otherwise 40.
            buffers[i] = new BarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawData(Canvas c) {

        BarData barData = barChart.getBarData();

        for (int i = 0; i < barData.getDataSetCount(); i++) {

            IBarDataSet set = barData.getDataSetByIndex(i);

            if (set.isVisible())
                drawDataSet(c, set, i);
        }
    }

    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = barChart.getTransformer(dataSet.getAxisDependency());
        borderPaint.setColor(dataSet.getBarBorderColor());
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // The border is drawn only for a positive width.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (barChart.isDrawBarShadowEnabled()) {
            shadowPaint.setColor(dataSet.getBarShadowColor());

            // Half of getBarWidth() on each side: a width of 0.8 spans x - 0.4 to x + 0.4.
            float barWidth = barChart.getBarData().getBarWidth() / 2.0f;

            // Rounded up and capped at the entry count: 10 entries at phaseX 0.25 give ceil(2.5) =
            // 3 shadows.
            int count = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

            for (int i = 0; i < count; i++) {

                float x = dataSet.getEntryForIndex(i).getX();

                shadowRect.left = x - barWidth;
                shadowRect.right = x + barWidth;

                trans.rectValueToPixel(shadowRect);

                // Failing isInBoundsLeft skips only this bar; failing isInBoundsRight ends the loop for every later entry.
                if (!mViewPortHandler.isInBoundsLeft(shadowRect.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(shadowRect.left))
                    break;

                shadowRect.top = mViewPortHandler.contentTop();
                shadowRect.bottom = mViewPortHandler.contentBottom();

                c.drawRect(shadowRect, shadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = buffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(barChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(barChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        // Transformed in place; the loop below reads these transformed values.
        trans.pointValuesToPixel(buffer.buffer);

        // A single color is set once here. With several colors only indices 0 and 1 are used, so
        // at least two are needed.
        boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        // Each bar occupies four consecutive floats, hence the step of 4. A stacked entry fills one
        // bar per value, so entryIndex is the entry that owns bar j and stackLeft its bars after j.
        int entryIndex = -1;
        int stackLeft = 0;
        for (int j = 0; j < buffer.size(); j += 4) {

            if (stackLeft-- == 0) {
                entryIndex++;
                float[] vals = dataSet.isStacked() ? dataSet.getEntryForIndex(entryIndex).getYVals() : null;
                stackLeft = vals != null ? vals.length - 1 : 0;
            }

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                // Pick the color by the entry's direction: index 1 for falling bars, index 0 otherwise.
                BarEntry entry = dataSet.getEntryForIndex(entryIndex);
                Object data = entry.getData();
                // For HistoryData, close below open takes color 1, otherwise color 0. When open
                // and close are both 0, volume decides: above 0 takes color 0, else color 1.
                if(data != null && data instanceof HistoryData){
                    HistoryData historyData = (HistoryData) data;
                    if(historyData.getClose() < historyData.getOpen()){
                        mRenderPaint.setColor(dataSet.getColors().get(1));
                    }else{
                        mRenderPaint.setColor(dataSet.getColors().get(0));
                    }
                    if(historyData.getClose() == 0 && historyData.getOpen() == 0){
                        if(historyData.getVolume()>0){
                            mRenderPaint.setColor(dataSet.getColors().get(0));
                        }else{
                            mRenderPaint.setColor(dataSet.getColors().get(1));
                        }
                    }
                }else{
                    // Otherwise a positive y takes color 0; zero or negative takes color 1.
                    if(entry.getY() > 0 ){
                        mRenderPaint.setColor(dataSet.getColors().get(0));
                    }else{
                        mRenderPaint.setColor(dataSet.getColors().get(1));
                    }
                }

            }

            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);

            // The border reuses the fill rectangle and is drawn over it.
            if (drawBorder) {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], borderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (isDrawingValuesAllowed(barChart)) {

            List<IBarDataSet> dataSets = barChart.getBarData().getDataSets();

            final float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
            boolean inverted = barChart.isDrawValueAboveBarEnabled();

            for (int i = 0; i < barChart.getBarData().getDataSetCount(); i++) {
                IBarDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet))
                    continue;

                applyValueTextStyle(dataSet);

                boolean isInverted = barChart.isInverted(dataSet.getAxisDependency());

                // calculate the correct offset depending on the draw position of the value
                float valueTextHeight = Utils.calcTextHeight(mValuePaint, "8");
                // With text height 10 and offset 4.5: isDrawValueAboveBarEnabled() false gives pos 14.5 and neg -4.5; isDrawValueAboveBarEnabled()
                // true gives pos -4.5 and neg 14.5. An inverted axis then flips them, e.g. pos
                // 14.5 becomes -24.5.
                float posOffset = (inverted ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
                float negOffset = (inverted ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus);

                if (isInverted) {
                    posOffset = -posOffset - valueTextHeight;
                    negOffset = -negOffset - valueTextHeight;
                }

                AbstractBuffer buffer = buffers[i];

                float phaseY = mAnimator.getPhaseY();

                // Every iconsOffset obtained here is handed back through MPPointF.recycleInstance at the end of this
                // data set, so any new early exit after this line must still reach that call.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                if (!dataSet.isStacked()) {

                    // The float count is scaled by getPhaseX(): 40 floats at getPhaseX() 0.5 give j below 20,
                    // which is the first 5 bars.
                    for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {

                        float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                        if (!mViewPortHandler.isInBoundsRight(x))
                            break;

                        // make sure the lines don't do shitty things outside bounds
                        if (!mViewPortHandler.isInBoundsY(buffer.buffer[j + 1]) || !mViewPortHandler.isInBoundsLeft(x))
                            continue;

                        // Without stacks one entry maps to one bar, so the entry index is j / 4.
                        int index = j/4;

                        BarEntry entry = dataSet.getEntryForIndex(index);
                        float val = entry.getY();

                        if (dataSet.isDrawValuesEnabled())
                            drawValue(c, dataSet.getValueFormatter(), val,
                                    entry, i, x, val >= 0 ?
                                            (buffer.buffer[j + 1] + posOffset) :
                                            (buffer.buffer[j + 3] + negOffset), dataSet.getValueTextColor(index));

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled() ) {

                            Drawable icon = entry.getIcon();

                            float px = x;
                            float py = val >= 0 ?
                                    (buffer.buffer[j + 1] + posOffset) :
                                    (buffer.buffer[j + 3] + negOffset);

                            px += iconsOffset.x;
                            py += iconsOffset.y;

                            Utils.drawImage(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }

                    }

                } else {

                    Transformer trans = barChart.getTransformer(dataSet.getAxisDependency());

                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.getEntryCount() * mAnimator.getPhaseX()) {
                        BarEntry entry = dataSet.getEntryForIndex(index);

                        float[] vals = entry.getYVals();

                        float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f;

                        int color = dataSet.getValueTextColor(index);

                        // we still draw stacked bars, but there is one
                        // non-stacked
                        // in between
                        if (vals == null) {

                            if (!mViewPortHandler.isInBoundsRight(x))
                                break;

                            // make sure the lines don't do shitty things outside
                            // bounds
                            if (!mViewPortHandler.isInBoundsY(buffer.buffer[bufferIndex + 1])
                                    || !mViewPortHandler.isInBoundsLeft(x)) {
                                // Both counters advance before continuing; otherwise the loop
                                // would never end.
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            if (dataSet.isDrawValuesEnabled())
                                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x,
                                        buffer.buffer[bufferIndex + 1] +
                                                (entry.getY() >= 0 ? posOffset : negOffset), color);

                            if(entry.getIcon() != null && dataSet.isDrawIconsEnabled() ) {

                                Drawable icon = entry.getIcon();

                                float px = x;
                                float py = (entry.getY() >= 0) ?
                                        (buffer.buffer[bufferIndex + 1] + posOffset) :
                                        (buffer.buffer[bufferIndex + 1] + negOffset);

                                px += iconsOffset.x;
                                py += iconsOffset.y;

                                Utils.drawImage(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }
                        } else {

                            // Only the odd (y) slots are filled; the label x comes from the bar
                            // buffer.
                            float[] transformed = new float[vals.length * 2];

                            float posY = 0f;
                            // Positive segments stack upward from 0 and negative ones downward
                            // from -getNegativeSum(). For vals [2, -1, 3] with getNegativeSum() 1, the label heights are
                            // 2, -1 and 5.
                            float negY = -entry.getNegativeSum();

                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                                float value = vals[idx];
                                float y;

                                if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                    // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY += value;
                                    y = posY;
                                } else {
                                    y = negY;
                                    negY -= value;
                                }

                                transformed[k + 1] = y * phaseY;
                            }

                            trans.pointValuesToPixel(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float val = vals[k / 2];
                                // Uses the final posY and negY: zeros go below only when there are
                                // positive segments and negY has returned to 0; negative values
                                // always go below.
                                boolean drawBelow = (val == 0.0f && negY == 0.0f && posY > 0.0f) || val < 0.0f;
                                float y = transformed[k + 1] + (drawBelow ? negOffset : posOffset);

                                if (!mViewPortHandler.isInBoundsRight(x))
                                    break;

                                if (!mViewPortHandler.isInBoundsY(y) || !mViewPortHandler.isInBoundsLeft(x))
                                    continue;

                                if (dataSet.isDrawValuesEnabled())
                                    drawValue(c, dataSet.getValueFormatter(), vals[k / 2], entry, i, x, y, color);

                                if(entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                    Drawable icon = entry.getIcon();

                                    Utils.drawImage(c, icon,
                                            (int)(x + iconsOffset.x),
                                            (int)(y + iconsOffset.y),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }
                        }

                        // A stacked entry used four floats per segment, while a plain entry used
                        // four in total.
                        bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                        index++;
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    /**
     * Builds the bar rectangle x ± half width from y1 to y2, then transforms it into barRect in
     * place, using getPhaseY().
     */
    public void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {

        float left = x - barWidthHalf;
        float right = x + barWidthHalf;
        float top = y1;
        float bottom = y2;

        barRect.set(left, top, right, bottom);

        trans.rectToPixelPhase(barRect, mAnimator.getPhaseY());
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        BarData barData = barChart.getBarData();

        for (Highlight high : indices) {

            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            // Highlights pointing at a missing data set, or at one failing isHighlightEnabled(), are ignored.
            if (set == null || !set.isHighlightEnabled())
                continue;

            float y1;
            float y2;

            BarEntry entry = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(entry, set))
                continue;

            Transformer trans = barChart.getTransformer(set.getAxisDependency());

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());

            // Stack ranges apply only when getStackIndex() names a segment and the entry is stacked.
            boolean isStack = (high.getStackIndex() >= 0 && entry.isStacked()) ? true : false;

            if (isStack) {

                // When isHighlightFullBarEnabled() is true the whole stack from getPositiveSum() to -getNegativeSum() is used; otherwise only the
                // segment getStackIndex().
                if (barChart.isHighlightFullBarEnabled()) {

                    y1 = entry.getPositiveSum();
                    y2 = -entry.getNegativeSum();

                } else {
                    Range range = entry.getRanges()[high.getStackIndex()];

                    y1 = range.from;
                    y2 = range.to;
                }

            } else {
                y1 = entry.getY();
                y2 = 0.f;
            }

            prepareBarHighlight(entry.getX(), y1, y2, barData.getBarWidth() / 2f, trans);

            // Records the top center of the final rectangle as the highlight point.
            setHighlightPoint(high, barRect);

            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            // A 1-unit-wide line at the bar's center, from the content bottom up to y 0.
            c.drawLine(barRect.centerX(), mViewPortHandler.getContentRect().bottom, barRect.centerX(), 0, mHighlightPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    public void setHighlightPoint(Highlight high, RectF rect){
        high.setDraw(rect.centerX(), rect.top);
    }
}

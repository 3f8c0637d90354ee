// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart / BarLineChartBase:
// a View holding the data, an animator (phase 1), the view port, one
// transformer per y axis and the renderer it draws with. No touch, zoom, legend or y-axis labels; the
// x axis draws a label per step of whole x values through its formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    /** At most this many x-axis labels. */
    protected static final int LABEL_COUNT = 5;

    protected T data;
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final AxisBase xAxis = new AxisBase();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer leftTransformer = new Transformer(viewPortHandler);
    protected final Transformer rightTransformer = new Transformer(viewPortHandler);
    protected DataRenderer renderer;
    protected Highlight[] highlighted;
    protected int maxVisibleCount = 100;
    /** The lowest and highest entry x, found by prepareTransformers. */
    protected float xMin;
    protected float xMax;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** Sets new data and clears the highlights; whoever owns the renderer prepares it (initBuffers). */
    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    /** Null clears them. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** The content rect leaves 5dp at the top and sides and room for the x-axis labels below. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Utils.convertDpToPixel(5f);
        float bottom = labelPaint.getTextSize() + Utils.convertDpToPixel(8f);
        viewPortHandler.getContentRect().set(side, side, w - side, h - bottom);
    }

    /**
     * Fits the value window into the content rect: x from half a step before the first entry to half a
     * step after the last, y over each axis's entries (a bar reaching from 0) with 10% space above
     * and below.
     */
    protected void prepareTransformers() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (YAxis.AxisDependency axis : YAxis.AxisDependency.values()) {
            float yMin = Float.MAX_VALUE;
            float yMax = -Float.MAX_VALUE;
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    if (set.getAxisDependency() == axis) {
                        float base = e instanceof BarEntry ? 0f : e.getY();
                        yMin = Math.min(yMin, Math.min(base, e.getY()));
                        yMax = Math.max(yMax, Math.max(base, e.getY()));
                    }
                }
            }
            if (yMin > yMax) {
                yMin = 0f;
                yMax = 1f;
            }
            float space = yMax - yMin == 0f ? 1f : (yMax - yMin) * 0.1f;
            getTransformer(axis).prepare(xMin - 0.5f, xMax - xMin + 1f, yMin - space, yMax - yMin + 2 * space,
                    getAxis(axis).isInverted());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the library draws its no-data text; this stub draws nothing.
        if (data == null || renderer == null || data.getEntryCount() == 0) {
            return;
        }
        prepareTransformers();
        renderer.drawData(canvas);
        if (highlighted != null && highlighted.length > 0) {
            renderer.drawHighlighted(canvas, highlighted);
        }
        renderer.drawExtras(canvas);
        renderer.drawValues(canvas);
        drawXAxisLabels(canvas);
    }

    /** Labels at whole x values from the first entry, spaced so that at most LABEL_COUNT show. */
    protected void drawXAxisLabels(Canvas canvas) {
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        if (formatter == null) {
            return;
        }
        float y = viewPortHandler.contentBottom() + labelPaint.getTextSize() + Utils.convertDpToPixel(2f);
        float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / (LABEL_COUNT - 1)));
        for (float value = xMin; value <= xMax; value += step) {
            canvas.drawText(formatter.getFormattedValue(value, xAxis), leftTransformer.pixelX(value), y, labelPaint);
        }
    }
}

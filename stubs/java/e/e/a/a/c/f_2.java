// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart / BarLineChartBase
// (obfuscated e.e.a.a.c.f_2): a View holding the data, an animator (phase 1), the view port, one
// transformer per y axis and the renderer it draws with. No touch, zoom, legend or y-axis labels; the
// x axis draws evenly spaced labels through its formatter.
package e.e.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class f_2<T extends e.e.a.a.e.i_2<? extends e.e.a.a.h.b.e_2<? extends e.e.a.a.e.m>>> extends View {

    protected T data;
    protected final e.e.a.a.a.a_2 animator = new e.e.a.a.a.a_2();
    protected final e.e.a.a.k.j_2 viewPortHandler = new e.e.a.a.k.j_2();
    protected final e.e.a.a.d.a_2 xAxis = new e.e.a.a.d.a_2();
    protected final e.e.a.a.d.YAxis axisLeft = new e.e.a.a.d.YAxis(e.e.a.a.d.YAxis.AxisDependency.LEFT);
    protected final e.e.a.a.d.YAxis axisRight = new e.e.a.a.d.YAxis(e.e.a.a.d.YAxis.AxisDependency.RIGHT);
    protected final e.e.a.a.k.g_2 leftTransformer = new e.e.a.a.k.g_2(viewPortHandler);
    protected final e.e.a.a.k.g_2 rightTransformer = new e.e.a.a.k.g_2(viewPortHandler);
    protected e.e.a.a.j.h_2 renderer;
    protected e.e.a.a.g.d_2[] highlighted;
    protected int maxVisibleCount = 100;
    protected String noDataText = "No chart data available.";
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public f_2(Context context) {
        this(context, null);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Sets new data and clears the highlights; whoever owns the renderer prepares it (Rt). */
    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public e.e.a.a.a.a_2 getAnimator() {
        return animator;
    }

    public e.e.a.a.k.j_2 getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(e.e.a.a.j.h_2 renderer) {
        this.renderer = renderer;
    }

    public e.e.a.a.j.h_2 getRenderer() {
        return renderer;
    }

    public e.e.a.a.d.a_2 getXAxis() {
        return xAxis;
    }

    public e.e.a.a.d.YAxis getAxis(e.e.a.a.d.YAxis.AxisDependency axis) {
        return axis == e.e.a.a.d.YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    /** getTransformer */
    public e.e.a.a.k.g_2 a(e.e.a.a.d.YAxis.AxisDependency axis) {
        return axis == e.e.a.a.d.YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    /** isInverted */
    public boolean b(e.e.a.a.d.YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** highlightValues: null clears them. */
    public void highlightValues(e.e.a.a.g.d_2[] highs) {
        highlighted = highs;
        invalidate();
    }

    public e.e.a.a.g.d_2[] getHighlighted() {
        return highlighted;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = e.e.a.a.k.i_2.O(5f);
        float bottom = xAxis.isEnabled() ? xAxis.getTextSize() + e.e.a.a.k.i_2.O(8f) : side;
        viewPortHandler.setChartDimens(w, h, side, side, side, bottom);
    }

    /**
     * Fits the value window into the content rect: x from half a step before the first entry to half a
     * step after the last, y over each axis's sets with 10% space above and below. An axis without sets
     * takes the other axis's range.
     */
    protected void prepareTransformers() {
        float xMin = data.getXMin() - 0.5f;
        float xMax = data.getXMax() + 0.5f;
        if (xMin > xMax) {
            xMin = -0.5f;
            xMax = 0.5f;
        }
        for (e.e.a.a.d.YAxis.AxisDependency axis : e.e.a.a.d.YAxis.AxisDependency.values()) {
            e.e.a.a.d.YAxis.AxisDependency other = axis == e.e.a.a.d.YAxis.AxisDependency.LEFT
                    ? e.e.a.a.d.YAxis.AxisDependency.RIGHT : e.e.a.a.d.YAxis.AxisDependency.LEFT;
            float yMin = data.getYMin(axis);
            float yMax = data.getYMax(axis);
            if (yMin > yMax) {
                yMin = data.getYMin(other);
                yMax = data.getYMax(other);
            }
            if (yMin > yMax) {
                yMin = 0f;
                yMax = 1f;
            }
            float space = yMax - yMin == 0f ? 1f : (yMax - yMin) * 0.1f;
            yMin -= space;
            yMax += space;
            a(axis).prepare(xMin, xMax - xMin, yMin, yMax - yMin, getAxis(axis).isInverted());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            labelPaint.setColor(Color.rgb(247, 189, 51));
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTextSize(e.e.a.a.k.i_2.O(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        if (renderer == null) {
            return;
        }
        prepareTransformers();
        renderer.t(canvas);
        if (highlighted != null && highlighted.length > 0) {
            renderer.a(canvas, highlighted);
        }
        renderer.u(canvas);
        renderer.v(canvas);
        drawXAxisLabels(canvas);
    }

    /** getLabelCount() labels spread evenly from the first to the last x, below the content rect. */
    protected void drawXAxisLabels(Canvas canvas) {
        if (!xAxis.isEnabled() || data.getEntryCount() == 0) {
            return;
        }
        labelPaint.setColor(xAxis.getTextColor());
        labelPaint.setTextSize(xAxis.getTextSize());
        float y = viewPortHandler.eu() + xAxis.getTextSize() + e.e.a.a.k.i_2.O(2f);
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        int count = Math.max(1, xAxis.getLabelCount());
        e.e.a.a.f.c_2 formatter = xAxis.getValueFormatter();
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? xMin : xMin + (xMax - xMin) * i / (count - 1);
            // the outer labels are aligned inwards so they stay inside the view
            labelPaint.setTextAlign(count > 1 && i == 0 ? Paint.Align.LEFT
                    : count > 1 && i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            float x = count > 1 && i == 0 ? viewPortHandler.contentLeft()
                    : count > 1 && i == count - 1 ? viewPortHandler.contentRight() : leftTransformer.pixelX(value);
            canvas.drawText(formatter.a(value, xAxis), x, y, labelPaint);
        }
    }
}

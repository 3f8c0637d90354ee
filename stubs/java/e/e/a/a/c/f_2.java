// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart / BarLineChartBase
// (obfuscated e.e.a.a.c.f_2): a View holding the data, an animator (phase 1), the view port, one
// transformer per y axis and the renderer it draws with. No touch, zoom, legend or y-axis labels; the
// x axis draws a label per step of whole x values through its formatter.
package e.e.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class f_2<T extends e.e.a.a.e.i_2<? extends e.e.a.a.h.b.e_2<? extends e.e.a.a.e.m>>> extends View {

    /** At most this many x-axis labels. */
    protected static final int LABEL_COUNT = 5;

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
    /** The lowest and highest entry x, found by prepareTransformers. */
    protected float xMin;
    protected float xMax;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(e.e.a.a.k.i_2.O(10f));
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

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    /** highlightValues: null clears them. */
    public void highlightValues(e.e.a.a.g.d_2[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** The content rect leaves 5dp at the top and sides and room for the x-axis labels below. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = e.e.a.a.k.i_2.O(5f);
        float bottom = labelPaint.getTextSize() + e.e.a.a.k.i_2.O(8f);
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
        for (e.e.a.a.d.YAxis.AxisDependency axis : e.e.a.a.d.YAxis.AxisDependency.values()) {
            float yMin = Float.MAX_VALUE;
            float yMax = -Float.MAX_VALUE;
            for (e.e.a.a.h.b.e_2<? extends e.e.a.a.e.m> set : data.Et()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    e.e.a.a.e.m e = set.q(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    if (set.rc() == axis) {
                        float base = e instanceof e.e.a.a.e.b_2 ? 0f : e.getY();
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
            a(axis).prepare(xMin - 0.5f, xMax - xMin + 1f, yMin - space, yMax - yMin + 2 * space,
                    getAxis(axis).isInverted());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || renderer == null || data.getEntryCount() == 0) {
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

    /** Labels at whole x values from the first entry, spaced so that at most LABEL_COUNT show. */
    protected void drawXAxisLabels(Canvas canvas) {
        e.e.a.a.f.c_2 formatter = xAxis.getValueFormatter();
        if (formatter == null) {
            return;
        }
        float y = viewPortHandler.eu() + labelPaint.getTextSize() + e.e.a.a.k.i_2.O(2f);
        float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / (LABEL_COUNT - 1)));
        for (float value = xMin; value <= xMax; value += step) {
            canvas.drawText(formatter.a(value, xAxis), leftTransformer.pixelX(value), y, labelPaint);
        }
    }
}

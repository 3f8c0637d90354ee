// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart / BarLineChartBase
// (obfuscated e.e.a.a.c.f_2): a View holding the data, the view port and one transformer per y axis.
// No touch, zoom, legend or axis labels.
package e.e.a.a.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class f_2<T extends e.e.a.a.e.i_2<? extends e.e.a.a.h.b.e_2<? extends e.e.a.a.e.m>>> extends View {

    protected T data;
    protected final e.e.a.a.k.j_2 viewPortHandler = new e.e.a.a.k.j_2();
    protected final e.e.a.a.d.YAxis axisLeft = new e.e.a.a.d.YAxis(e.e.a.a.d.YAxis.AxisDependency.LEFT);
    protected final e.e.a.a.d.YAxis axisRight = new e.e.a.a.d.YAxis(e.e.a.a.d.YAxis.AxisDependency.RIGHT);
    protected final e.e.a.a.k.g_2 leftTransformer = new e.e.a.a.k.g_2(viewPortHandler);
    protected final e.e.a.a.k.g_2 rightTransformer = new e.e.a.a.k.g_2(viewPortHandler);
    protected int maxVisibleCount = 100;

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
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
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IDataSet (obfuscated
// e.e.a.a.h.b.e_2): entries sorted by x plus their drawing style.
package e.e.a.a.h.b;

import java.util.List;

public interface e_2<T extends e.e.a.a.e.m> {

    int getEntryCount();

    /** getEntryForIndex */
    T q(int index);

    /** getEntryForXValue: the entry whose x is closest to xValue (closestToY breaks ties). */
    T a(float xValue, float closestToY);

    /** -1 when e is not in this set. */
    int getEntryIndex(T e);

    boolean isVisible();

    /** getAxisDependency */
    e.e.a.a.d.YAxis.AxisDependency rc();

    List<Integer> getColors();

    /** The first color. */
    int getColor();

    /** getColor(index), cycling through the colors. */
    int getColor(int index);

    /** getValueTextColor(index) */
    int y(int index);

    /** value text size in pixels */
    float getValueTextSize();

    /** isDrawValuesEnabled */
    boolean jc();

    /** getValueFormatter */
    e.e.a.a.f.IValueFormatter Ta();

    /** isDrawIconsEnabled */
    boolean qa();

    /** getIconsOffset (dp) */
    e.e.a.a.k.e_2 tc();

    /** isHighlightEnabled */
    boolean wc();
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IDataSet:
// entries sorted by x plus their drawing style.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is closest to xValue (closestToY breaks ties). */
    T getEntryForXValue(float xValue, float closestToY);

    /** -1 when e is not in this set. */
    int getEntryIndex(T e);

    boolean isVisible();

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    /** The first color. */
    int getColor();

    /** getColor(index), cycling through the colors. */
    int getColor(int index);

    int getValueTextColor(int index);

    /** value text size in pixels */
    float getValueTextSize();

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    boolean isDrawIconsEnabled();

    /** The icons' offset, in dp. */
    MPPointF getIconsOffset();

    boolean isHighlightEnabled();
}

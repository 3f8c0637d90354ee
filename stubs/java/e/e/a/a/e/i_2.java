// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ChartData (obfuscated e.e.a.a.e.i_2):
// the data sets of one chart and their value ranges.
package e.e.a.a.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class i_2<T extends e.e.a.a.h.b.e_2<? extends m>> {

    protected List<T> dataSets;

    public i_2() {
        dataSets = new ArrayList<T>();
    }

    @SafeVarargs
    public i_2(T... sets) {
        dataSets = new ArrayList<T>(Arrays.asList(sets));
    }

    public i_2(List<T> sets) {
        dataSets = sets;
    }

    /** getDataSetCount */
    public int Dt() {
        return dataSets.size();
    }

    /** getDataSetByIndex: null for an index out of range. */
    public T qe(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    /** getDataSets */
    public List<T> Et() {
        return dataSets;
    }

    public void addDataSet(T set) {
        dataSets.add(set);
    }

    /** getEntryCount: entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max;
    }

    /** The lowest y over the sets plotted against axis; Float.MAX_VALUE when there is none. */
    public float getYMin(e.e.a.a.d.YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.rc() == axis && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    /** The highest y over the sets plotted against axis; -Float.MAX_VALUE when there is none. */
    public float getYMax(e.e.a.a.d.YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.rc() == axis && set.getEntryCount() > 0) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max;
    }
}

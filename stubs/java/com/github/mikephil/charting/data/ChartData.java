// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ChartData:
// the data sets of one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<T>();
    }

    @SafeVarargs
    public ChartData(T... sets) {
        // Unlike the library, no min and max are computed here.
        dataSets = new ArrayList<T>(Arrays.asList(sets));
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Null for an index out of range. */
    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}

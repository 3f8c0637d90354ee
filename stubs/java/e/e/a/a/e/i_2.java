// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ChartData (obfuscated e.e.a.a.e.i_2):
// the data sets of one chart.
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

    /** getEntryCount: entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}

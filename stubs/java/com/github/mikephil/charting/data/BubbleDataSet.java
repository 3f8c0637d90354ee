// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BubbleDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class BubbleDataSet extends DataSet<BubbleEntry> {

    public BubbleDataSet(List<BubbleEntry> entries, String label) {
        super(entries, label);
    }

    /** The largest bubble size in this set. */
    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry e : entries) {
            max = Math.max(max, e.getSize());
        }
        return max;
    }
}

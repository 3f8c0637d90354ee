// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ScatterDataSet: square markers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> {

    protected float shapeSize = Utils.convertDpToPixel(8f);

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getScatterShapeSize() {
        return shapeSize;
    }
}

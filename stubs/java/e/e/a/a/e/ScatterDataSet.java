// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ScatterDataSet: square markers.
package e.e.a.a.e;

import java.util.List;

public class ScatterDataSet extends DataSet<m> {

    protected float shapeSize = e.e.a.a.k.i_2.O(8f);

    public ScatterDataSet(List<m> entries, String label) {
        super(entries, label);
    }

    public float getScatterShapeSize() {
        return shapeSize;
    }
}

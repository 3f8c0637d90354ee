// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ScatterData.
package e.e.a.a.e;

import java.util.List;

public class ScatterData extends c_2<ScatterDataSet> {

    public ScatterData(ScatterDataSet... sets) {
        super(sets);
    }

    public ScatterData(List<ScatterDataSet> sets) {
        super(sets);
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CandleData.
package e.e.a.a.e;

import java.util.List;

public class CandleData extends c_2<CandleDataSet> {

    public CandleData(CandleDataSet... sets) {
        super(sets);
    }

    public CandleData(List<CandleDataSet> sets) {
        super(sets);
    }
}

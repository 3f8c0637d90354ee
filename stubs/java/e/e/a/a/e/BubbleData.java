// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BubbleData.
package e.e.a.a.e;

import java.util.List;

public class BubbleData extends c_2<BubbleDataSet> {

    public BubbleData(BubbleDataSet... sets) {
        super(sets);
    }

    public BubbleData(List<BubbleDataSet> sets) {
        super(sets);
    }
}

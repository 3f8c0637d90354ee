// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BubbleData.
package e.e.a.a.e;

public class BubbleData extends c_2<BubbleDataSet> {
}

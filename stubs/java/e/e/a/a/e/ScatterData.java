// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ScatterData.
package e.e.a.a.e;

public class ScatterData extends c_2<ScatterDataSet> {
}

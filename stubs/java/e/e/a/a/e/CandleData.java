// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CandleData.
package e.e.a.a.e;

public class CandleData extends c_2<CandleDataSet> {
}

// Stand-in for MPAndroidChart 3.0.x interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider.
package e.e.a.a.h.a;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {

    /** getTransformer */
    e.e.a.a.k.g_2 a(e.e.a.a.d.YAxis.AxisDependency axis);

    /** isInverted */
    boolean b(e.e.a.a.d.YAxis.AxisDependency axis);
}

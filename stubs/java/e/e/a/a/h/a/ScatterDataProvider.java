// Stand-in for MPAndroidChart 3.0.x interfaces.dataprovider.ScatterDataProvider.
package e.e.a.a.h.a;

public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {

    e.e.a.a.e.ScatterData getScatterData();
}

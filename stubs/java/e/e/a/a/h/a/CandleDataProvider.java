// Stand-in for MPAndroidChart 3.0.x interfaces.dataprovider.CandleDataProvider.
package e.e.a.a.h.a;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    e.e.a.a.e.CandleData getCandleData();
}

// Stand-in for MPAndroidChart 3.0.x interfaces.dataprovider.BubbleDataProvider.
package e.e.a.a.h.a;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    e.e.a.a.e.BubbleData getBubbleData();
}

// Stand-in for MPAndroidChart 3.0.x interfaces.dataprovider.LineDataProvider (obfuscated e.e.a.a.h.a.g_2).
package e.e.a.a.h.a;

public interface g_2 extends BarLineScatterCandleBubbleDataProvider {

    e.e.a.a.e.LineData getLineData();
}

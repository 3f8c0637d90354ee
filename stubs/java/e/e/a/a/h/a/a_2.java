// Stand-in for MPAndroidChart 3.0.x interfaces.dataprovider.BarDataProvider (obfuscated e.e.a.a.h.a.a_2).
package e.e.a.a.h.a;

public interface a_2 extends BarLineScatterCandleBubbleDataProvider {

    e.e.a.a.e.a_2 getBarData();

    /** isDrawBarShadowEnabled */
    boolean Ka();

    /** isDrawValueAboveBarEnabled */
    boolean Ra();

    /** isHighlightFullBarEnabled */
    boolean ib();
}

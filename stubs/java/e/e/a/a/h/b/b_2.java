// Stand-in for MPAndroidChart 3.0.x interfaces.datasets.IBarLineScatterCandleBubbleDataSet (obfuscated
// e.e.a.a.h.b.b_2).
package e.e.a.a.h.b;

public interface b_2<T extends e.e.a.a.e.m> extends e_2<T> {

    /** getHighLightColor */
    int nc();
}

// Stand-in for MPAndroidChart 3.0.x interfaces.datasets.IBarDataSet (obfuscated e.e.a.a.h.b.a_2).
package e.e.a.a.h.b;

public interface a_2 extends b_2<e.e.a.a.e.b_2> {

    /** isStacked: some entry holds several stack values. */
    boolean hc();

    /** getStackSize: the most stack values any entry holds (1 without stacks). */
    int Sb();

    /** getBarBorderColor */
    int da();

    /** getBarBorderWidth (dp) */
    float Aa();

    /** getBarShadowColor */
    int sb();

    /** getHighLightAlpha */
    int Zb();
}

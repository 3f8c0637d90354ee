// Stand-in for MPAndroidChart 3.0.x interfaces.datasets.ILineDataSet (obfuscated e.e.a.a.h.b.f_2).
package e.e.a.a.h.b;

public interface f_2 extends b_2<e.e.a.a.e.m> {

    /** getCircleColor(index) */
    int I(int index);

    /** getCircleHoleColor */
    int wa();

    /** getCircleRadius */
    float cb();

    /** getCircleHoleRadius */
    float Cc();

    /** isDrawCircleHoleEnabled */
    boolean Oc();

    /** line width in pixels */
    float getLineWidth();
}

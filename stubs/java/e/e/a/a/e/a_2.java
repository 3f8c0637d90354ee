// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarData (obfuscated e.e.a.a.e.a_2).
package e.e.a.a.e;

public class a_2 extends c_2<e.e.a.a.h.b.a_2> {

    protected float barWidth = 0.85f;

    public a_2(e.e.a.a.h.b.a_2... sets) {
        super(sets);
    }

    /** getBarWidth */
    public float Ft() {
        return barWidth;
    }
}

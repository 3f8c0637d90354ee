// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.LineData.
package e.e.a.a.e;

public class LineData extends c_2<e.e.a.a.h.b.f_2> {

    public LineData(e.e.a.a.h.b.f_2... sets) {
        super(sets);
    }
}

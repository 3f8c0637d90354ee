// Stand-in for MPAndroidChart 3.0.x data.BarLineScatterCandleBubbleData (obfuscated e.e.a.a.e.c_2).
package e.e.a.a.e;

public class c_2<T extends e.e.a.a.h.b.b_2<? extends m>> extends i_2<T> {

    public c_2() {
        super();
    }

    @SafeVarargs
    public c_2(T... sets) {
        super(sets);
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarEntry (obfuscated e.e.a.a.e.b_2):
// a bar of one y value. No stack is built here, so the stack getters give null and 0.
package e.e.a.a.e;

public class b_2 extends m {

    protected float[] yVals;
    protected e.e.a.a.g.g_2[] ranges;
    protected float negativeSum;
    protected float positiveSum;

    public b_2(float x, float y) {
        super(x, y);
    }

    public b_2(float x, float y, Object data) {
        super(x, y, data);
    }

    /** getYVals: the stack values, or null for a plain bar. */
    public float[] At() {
        return yVals;
    }

    /** getNegativeSum: the summed size of the negative stack values. */
    public float yt() {
        return negativeSum;
    }

    /** getPositiveSum */
    public float zt() {
        return positiveSum;
    }

    /** isStacked */
    public boolean hc() {
        return yVals != null;
    }

    public e.e.a.a.g.g_2[] getRanges() {
        return ranges;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarEntry (obfuscated e.e.a.a.e.b_2):
// a bar, either one y value or a stack of values whose positive parts pile up from 0 and negative parts
// pile down from 0.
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

    /** A stacked bar; its y is the sum of vals. */
    public b_2(float x, float[] vals) {
        super(x, 0f);
        yVals = vals;
        float sum = 0f;
        for (float v : vals) {
            sum += v;
            if (v <= 0f) {
                negativeSum += Math.abs(v);
            } else {
                positiveSum += v;
            }
        }
        y = sum;
        ranges = new e.e.a.a.g.g_2[vals.length];
        float negRemain = -negativeSum;
        float posRemain = 0f;
        for (int i = 0; i < vals.length; i++) {
            float value = vals[i];
            if (value < 0) {
                ranges[i] = new e.e.a.a.g.g_2(negRemain, negRemain - value);
                negRemain -= value;
            } else {
                ranges[i] = new e.e.a.a.g.g_2(posRemain, posRemain + value);
                posRemain += value;
            }
        }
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

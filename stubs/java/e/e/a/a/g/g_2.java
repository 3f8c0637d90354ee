// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.highlight.Range (obfuscated
// e.e.a.a.g.g_2): the y span one segment of a stacked bar covers.
package e.e.a.a.g;

public final class g_2 {

    /** from */
    public float eua;
    /** to */
    public float fua;
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.ChartAnimator (obfuscated
// e.e.a.a.a.a_2). No animation runs here: both phases stay 1, so every entry is drawn at full height.
package e.e.a.a.a;

public class a_2 {

    protected float phaseX = 1f;
    protected float phaseY = 1f;

    /** phaseX: share of the entries drawn along x. */
    public float Gs() {
        return phaseX;
    }

    /** phaseY: factor applied to every y value. */
    public float Hs() {
        return phaseY;
    }
}

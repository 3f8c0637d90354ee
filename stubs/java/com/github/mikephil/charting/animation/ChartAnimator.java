// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.ChartAnimator.
// No animation runs here: both phases stay 1, so every entry is drawn at full height.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    protected float phaseX = 1f;
    protected float phaseY = 1f;

    /** Share of the entries drawn along x. */
    public float getPhaseX() {
        return phaseX;
    }

    /** Factor applied to every y value. */
    public float getPhaseY() {
        return phaseY;
    }
}

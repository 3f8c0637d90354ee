// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.YAxis: a left or right value
// axis that may be drawn upside down.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Which y axis a data set is plotted against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    protected final AxisDependency dependency;
    protected boolean inverted;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public boolean isInverted() {
        // Nothing here sets inverted, so it is always false; the library's YAxis has setInverted.
        return inverted;
    }
}

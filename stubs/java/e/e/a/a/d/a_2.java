// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.AxisBase (obfuscated
// e.e.a.a.d.a_2): an axis and the formatter that labels it.
package e.e.a.a.d;

public class a_2 {

    protected e.e.a.a.f.c_2 valueFormatter;

    public void setValueFormatter(e.e.a.a.f.c_2 formatter) {
        valueFormatter = formatter;
    }

    /** The set formatter; null when none is set, and then the axis draws no labels. */
    public e.e.a.a.f.c_2 getValueFormatter() {
        return valueFormatter;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.formatter.IAxisValueFormatter
// (obfuscated e.e.a.a.f.c_2).
package e.e.a.a.f;

public interface c_2 {

    /** getFormattedValue: the label shown for value on axis. */
    String a(float value, e.e.a.a.d.a_2 axis);
}

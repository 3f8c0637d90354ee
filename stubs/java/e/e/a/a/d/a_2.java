// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.AxisBase (obfuscated
// e.e.a.a.d.a_2): the axis an axis value formatter is handed.
package e.e.a.a.d;

public class a_2 {
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.formatter.IValueFormatter: the text
// drawn for a value label.
package e.e.a.a.f;

public interface IValueFormatter {

    String getFormattedValue(float value, e.e.a.a.e.m entry, int dataSetIndex, e.e.a.a.k.j_2 viewPortHandler);
}

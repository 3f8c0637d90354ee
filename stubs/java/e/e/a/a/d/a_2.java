// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.AxisBase (obfuscated
// e.e.a.a.d.a_2): an axis with its label formatter and label style.
package e.e.a.a.d;

import android.graphics.Color;

public class a_2 {

    protected e.e.a.a.f.c_2 valueFormatter;
    protected int labelCount = 5;
    protected int textColor = Color.BLACK;
    protected float textSize = e.e.a.a.k.i_2.O(10f);
    protected boolean enabled = true;

    public void setValueFormatter(e.e.a.a.f.c_2 formatter) {
        valueFormatter = formatter;
    }

    /** The set formatter, else one printing the value with at most one decimal. */
    public e.e.a.a.f.c_2 getValueFormatter() {
        if (valueFormatter == null) {
            return new e.e.a.a.f.c_2() {
                @Override
                public String a(float value, a_2 axis) {
                    return value == (int) value ? String.valueOf((int) value) : String.format(java.util.Locale.US, "%.1f", value);
                }
            };
        }
        return valueFormatter;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** @param size in dp */
    public void setTextSize(float size) {
        textSize = e.e.a.a.k.i_2.O(size);
    }

    public float getTextSize() {
        return textSize;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

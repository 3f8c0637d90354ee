// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.DataSet / BaseDataSet: a labelled
// list of entries (sorted by x) with colors, value label style and highlight style.
package e.e.a.a.e;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends m> implements e.e.a.a.h.b.b_2<T> {

    protected final List<T> entries;
    protected final String label;
    protected final List<Integer> colors = new ArrayList<Integer>();
    protected final List<Integer> valueColors = new ArrayList<Integer>();
    protected float valueTextSize = e.e.a.a.k.i_2.O(10f);
    protected boolean drawValues = true;
    protected boolean drawIcons = true;
    protected boolean visible = true;
    protected boolean highlightEnabled = true;
    protected int highLightColor = Color.rgb(255, 187, 115);
    protected e.e.a.a.d.YAxis.AxisDependency axisDependency = e.e.a.a.d.YAxis.AxisDependency.LEFT;
    protected e.e.a.a.f.IValueFormatter valueFormatter;
    protected final e.e.a.a.k.e_2 iconsOffset = new e.e.a.a.k.e_2(0f, 0f);

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T q(int index) {
        return entries.get(index);
    }

    @Override
    public T a(float xValue, float closestToY) {
        T best = null;
        for (T e : entries) {
            if (best == null) {
                best = e;
                continue;
            }
            float d = Math.abs(e.getX() - xValue);
            float bestD = Math.abs(best.getX() - xValue);
            if (d < bestD || (d == bestD && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(T e) {
        return entries.indexOf(e);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setAxisDependency(e.e.a.a.d.YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public e.e.a.a.d.YAxis.AxisDependency rc() {
        return axisDependency;
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public int y(int index) {
        return valueColors.get(index % valueColors.size());
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public boolean jc() {
        return drawValues;
    }

    /** The set formatter, else one printing one decimal. */
    @Override
    public e.e.a.a.f.IValueFormatter Ta() {
        if (valueFormatter == null) {
            final DecimalFormat format = new DecimalFormat("###,###,##0.0");
            valueFormatter = new e.e.a.a.f.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, m entry, int dataSetIndex, e.e.a.a.k.j_2 viewPortHandler) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }

    @Override
    public boolean qa() {
        return drawIcons;
    }

    @Override
    public e.e.a.a.k.e_2 tc() {
        return iconsOffset;
    }

    @Override
    public boolean wc() {
        return highlightEnabled;
    }

    @Override
    public int nc() {
        return highLightColor;
    }
}

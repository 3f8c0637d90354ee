// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarDataSet.
package e.e.a.a.e;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<b_2> implements e.e.a.a.h.b.a_2 {

    protected int stackSize = 1;
    protected int barBorderColor = Color.BLACK;
    protected float barBorderWidth = 0f;
    protected int barShadowColor = Color.rgb(215, 215, 215);
    protected int highLightAlpha = 120;

    public BarDataSet(List<b_2> entries, String label) {
        super(entries, label);
        highLightColor = Color.BLACK;
        for (b_2 e : this.entries) {
            if (e.At() != null && e.At().length > stackSize) {
                stackSize = e.At().length;
            }
        }
    }

    /** A stacked bar spans -negativeSum .. positiveSum; a plain bar spans 0 .. y. */
    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (b_2 e : entries) {
            min = Math.min(min, e.At() == null ? e.getY() : -e.yt());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (b_2 e : entries) {
            max = Math.max(max, e.At() == null ? e.getY() : e.zt());
        }
        return max;
    }

    @Override
    public boolean hc() {
        return stackSize > 1;
    }

    @Override
    public int Sb() {
        return stackSize;
    }

    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }

    @Override
    public int da() {
        return barBorderColor;
    }

    /** @param width in dp */
    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }

    @Override
    public float Aa() {
        return barBorderWidth;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    @Override
    public int sb() {
        return barShadowColor;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int Zb() {
        return highLightAlpha;
    }
}

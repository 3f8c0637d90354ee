// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarDataSet: plain bars (no
// stacks) with a border, shadow and highlight style.
package e.e.a.a.e;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<b_2> implements e.e.a.a.h.b.a_2 {

    protected int barBorderColor = Color.BLACK;
    protected float barBorderWidth = 0f;
    protected int barShadowColor = Color.rgb(215, 215, 215);
    protected int highLightAlpha = 120;

    public BarDataSet(List<b_2> entries, String label) {
        super(entries, label);
        highLightColor = Color.BLACK;
    }

    @Override
    public boolean hc() {
        return false;
    }

    @Override
    public int Sb() {
        return 1;
    }

    @Override
    public int da() {
        return barBorderColor;
    }

    @Override
    public float Aa() {
        return barBorderWidth;
    }

    @Override
    public int sb() {
        return barShadowColor;
    }

    @Override
    public int Zb() {
        return highLightAlpha;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarDataSet: plain bars (no
// stacks) with a border, shadow and highlight style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    protected int barBorderColor = Color.BLACK;
    protected float barBorderWidth = 0f;
    protected int barShadowColor = Color.rgb(215, 215, 215);
    protected int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
        highLightColor = Color.BLACK;
    }

    /**
     * Always false in this stub, unlike the library, which reports a stacked set when its entries
     * hold more than one value.
     */
    @Override
    public boolean isStacked() {
        return false;
    }

    @Override
    public int getStackSize() {
        return 1;
    }

    @Override
    public int getBarBorderColor() {
        return barBorderColor;
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }
}

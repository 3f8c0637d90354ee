// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CandleDataSet: candles whose body
// takes the rising, falling or neutral color, with a shadow line from low to high.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {

    protected int increasingColor = Color.RED;
    protected int decreasingColor = Color.GREEN;
    protected int neutralColor = Color.GRAY;
    protected float shadowWidth = Utils.convertDpToPixel(1f);
    protected float barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public float getBarSpace() {
        return barSpace;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.LineDataSet: a line with its
// circle style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    protected int circleColor = Color.rgb(140, 234, 255);
    protected int circleHoleColor = Color.WHITE;
    protected float circleRadius = 4f;
    protected float circleHoleRadius = 2f;
    protected boolean drawCircleHole = true;
    protected float lineWidth = Utils.convertDpToPixel(1f);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Ignores index and gives one color for every circle, where MPAndroidChart picks the circle
     * color for index from a list.
     */
    @Override
    public int getCircleColor(int index) {
        return circleColor;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.CandleDataSet: candles whose body
// takes the rising, falling or neutral color, with a shadow line from low to high.
package e.e.a.a.e;

import android.graphics.Color;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {

    protected int increasingColor = Color.RED;
    protected int decreasingColor = Color.GREEN;
    protected int neutralColor = Color.GRAY;
    protected float shadowWidth = e.e.a.a.k.i_2.O(1f);
    protected float barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (CandleEntry e : entries) {
            min = Math.min(min, e.getLow());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (CandleEntry e : entries) {
            max = Math.max(max, e.getHigh());
        }
        return max;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    /** @param width in dp */
    public void setShadowWidth(float width) {
        shadowWidth = e.e.a.a.k.i_2.O(width);
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /** @param space share of one x step left free on each side of a body, 0 to 0.45 */
    public void setBarSpace(float space) {
        barSpace = Math.max(0f, Math.min(0.45f, space));
    }

    public float getBarSpace() {
        return barSpace;
    }
}

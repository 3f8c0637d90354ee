// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.highlight.Highlight:
// which value is highlighted and where the renderer drew it.
package com.github.mikephil.charting.highlight;

public class Highlight {

    protected final float x;
    protected final float y;
    protected final int dataSetIndex;
    protected int dataIndex = -1;
    protected int stackIndex = -1;
    protected float drawX;
    protected float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }

    /** The pixel position the renderer drew the highlight at. */
    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.buffer.AbstractBuffer:
// a float array a renderer fills with values and then transforms to pixels in place.
package com.github.mikephil.charting.buffer;

public abstract class AbstractBuffer<T> {

    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int dataSetIndex;
    protected final int dataSetCount;

    public AbstractBuffer(int size, int dataSetCount) {
        buffer = new float[size];
        this.dataSetCount = dataSetCount;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Index of the data set this buffer is filled for. */
    public void setDataSet(int index) {
        dataSetIndex = index;
    }

    /** Number of floats the last feed filled. */
    public int size() {
        // The library returns buffer.length here, not the count filled.
        return index;
    }

    public void reset() {
        index = 0;
    }

    /** Fills the buffer from data. */
    public abstract void feed(T data);
}

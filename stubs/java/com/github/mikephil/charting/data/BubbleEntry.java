// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BubbleEntry: an x, y value with a
// bubble size.
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {

    protected float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}

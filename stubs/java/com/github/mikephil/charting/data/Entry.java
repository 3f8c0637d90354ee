// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.Entry:
// one x, y value with optional attached data and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    protected float x;
    protected float y;
    protected Object data;
    protected Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public Drawable getIcon() {
        return icon;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler:
// the content rect the renderers draw in. There is no zoom or scroll.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentHeight() {
        return contentRect.height();
    }

    /** With one pixel of slack. */
    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    /** With one pixel of slack. */
    public boolean isInBoundsRight(float x) {
        return contentRect.right >= x - 1;
    }

    /** Between content top and bottom. */
    public boolean isInBoundsY(float y) {
        // Allows a pixel of slack; MPAndroidChart's isInBoundsY allows none.
        return contentRect.top <= y + 1 && contentRect.bottom >= y - 1;
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.Transformer:
// maps chart values linearly onto the view port's content rect, y growing upwards
// unless the axis is inverted.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    protected final ViewPortHandler viewPortHandler;
    protected float xMin;
    protected float xRange = 1f;
    protected float yMin;
    protected float yRange = 1f;
    protected boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** prepareMatrixValuePx: the value window [xMin, xMin + xRange] x [yMin, yMin + yRange]. */
    public void prepare(float xMin, float xRange, float yMin, float yRange, boolean inverted) {
        this.xMin = xMin;
        // Zero or less becomes 1 here; the library sets the scale to 0 when the range is 0.
        this.xRange = xRange > 0 ? xRange : 1f;
        this.yMin = yMin;
        this.yRange = yRange > 0 ? yRange : 1f;
        this.inverted = inverted;
    }

    public float pixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xMin) / xRange * content.width();
    }

    public float pixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        float share = (y - yMin) / yRange * content.height();
        return inverted ? content.top + share : content.bottom - share;
    }

    /** pts holds x, y pairs and is transformed in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    /** Transforms r in place, keeping top above bottom and left before right. */
    public void rectValueToPixel(RectF r) {
        float left = pixelX(r.left);
        float right = pixelX(r.right);
        float top = pixelY(r.top);
        float bottom = pixelY(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    /** Scales top and bottom by phaseY, then transforms r in place. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }
}

// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler (obfuscated
// e.e.a.a.k.j_2): the chart size and the content rect inside its offsets. There is no zoom or scroll.
package e.e.a.a.k;

import android.graphics.RectF;

public class j_2 {

    protected final RectF contentRect = new RectF();
    protected float chartWidth;
    protected float chartHeight;

    /** Sets the view size and places the content rect inside the given offsets. */
    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop,
                               float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    /** contentTop */
    public float iu() {
        return contentRect.top;
    }

    /** contentBottom */
    public float eu() {
        return contentRect.bottom;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    /** isInBoundsLeft (one pixel of slack) */
    public boolean R(float x) {
        return contentRect.left <= x + 1;
    }

    /** isInBoundsRight (one pixel of slack) */
    public boolean S(float x) {
        return contentRect.right >= x - 1;
    }

    /** isInBoundsY: between content top and bottom. */
    public boolean V(float y) {
        return contentRect.top <= y + 1 && contentRect.bottom >= y - 1;
    }
}

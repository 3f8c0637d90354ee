// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler (obfuscated
// e.e.a.a.k.j_2): the content rect the renderers draw in. There is no zoom or scroll.
package e.e.a.a.k;

import android.graphics.RectF;

public class j_2 {

    protected final RectF contentRect = new RectF();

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

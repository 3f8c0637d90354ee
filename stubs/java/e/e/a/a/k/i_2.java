// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.Utils (obfuscated e.e.a.a.k.i_2).
package e.e.a.a.k;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class i_2 {

    private static final Rect textBounds = new Rect();

    private i_2() {
    }

    /** convertDpToPixel */
    public static float O(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** calcTextHeight: pixel height of demoText drawn with paint. */
    public static int a(Paint paint, String demoText) {
        synchronized (textBounds) {
            paint.getTextBounds(demoText, 0, demoText.length(), textBounds);
            return textBounds.height();
        }
    }

    /** drawImage: draws drawable width x height centred on (x, y). */
    public static void a(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        int left = x - width / 2;
        int top = y - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }
}

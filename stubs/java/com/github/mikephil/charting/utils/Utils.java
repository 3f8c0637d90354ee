// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class Utils {

    private static final Rect textBounds = new Rect();

    private Utils() {
    }

    /**
     * Reads the system display density directly, so unlike MPAndroidChart it needs no earlier
     * Utils.init call.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Pixel height of demoText drawn with paint. */
    public static int calcTextHeight(Paint paint, String demoText) {
        synchronized (textBounds) {
            paint.getTextBounds(demoText, 0, demoText.length(), textBounds);
            return textBounds.height();
        }
    }

    /** Draws drawable width x height centred on (x, y). */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        int left = x - width / 2;
        int top = y - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }
}

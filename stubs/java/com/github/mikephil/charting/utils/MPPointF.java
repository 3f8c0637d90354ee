// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.MPPointF:
// a float point taken from and handed back to a small pool.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class MPPointF {

    private static final List<MPPointF> pool = new ArrayList<MPPointF>();

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        if (pool.isEmpty()) {
            return new MPPointF(x, y);
        }
        MPPointF p = pool.remove(pool.size() - 1);
        p.x = x;
        p.y = y;
        return p;
    }

    /** A pooled copy of copy. */
    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    public static synchronized void recycleInstance(MPPointF instance) {
        pool.add(instance);
    }
}

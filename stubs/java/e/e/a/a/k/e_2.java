// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.MPPointF (obfuscated e.e.a.a.k.e_2):
// a float point taken from and handed back to a small pool.
package e.e.a.a.k;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    private static final List<e_2> pool = new ArrayList<e_2>();

    public float x;
    public float y;

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getInstance(float, float) */
    public static synchronized e_2 a(float x, float y) {
        if (pool.isEmpty()) {
            return new e_2(x, y);
        }
        e_2 p = pool.remove(pool.size() - 1);
        p.x = x;
        p.y = y;
        return p;
    }

    /** getInstance(MPPointF): a pooled copy of copy. */
    public static e_2 a(e_2 copy) {
        return a(copy.x, copy.y);
    }

    /** recycleInstance */
    public static synchronized void b(e_2 instance) {
        pool.add(instance);
    }
}

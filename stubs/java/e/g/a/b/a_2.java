// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam.qmui.arch), named e.g.a.b.a_2
// as the app code names it. Nothing here reads an activity stack, so init keeps none.
package e.g.a.b;

import android.app.Application;

public final class a_2 {

    private a_2() {
    }

    public static void init(Application application) {
    }
}

// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam:arch is not served by any
// registry). Nothing here reads an activity stack, so init keeps none.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}

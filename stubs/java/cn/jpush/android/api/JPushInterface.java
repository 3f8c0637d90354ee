// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): push is not available here, so
// init only records that it ran and logs in debug mode.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPush";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init for " + context.getPackageName() + " (no push service in this build)");
        }
    }
}

/*
 * Sends info and error messages to the Android log under one shared tag, logName, which any caller
 * can reassign.
 */
package app.util;

import android.util.Log;

public final class LogUtil {

    public static final LogUtil INSTANCE = new LogUtil();

    public static String logName = "tag";

    public static void info(String content) {
        Log.i(logName, content);
    }

    public static void error(String content) {
        Log.e(logName, content);
    }
}

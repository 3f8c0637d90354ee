/*
 * Shows toasts from a static context that is set once through initContext. The instance methods
 * take an explicit context and duration, and the static ones pass the stored context with a short
 * duration.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("StaticFieldLeak")
public final class ToastUtil {

    /**
     * Null until initContext runs, and holding it statically keeps that context alive, which is
     * why StaticFieldLeak is suppressed.
     */
    public static Context mContext;

    public static final ToastUtil INSTANCE = new ToastUtil();

    /** 需在使用前初始化 */
    public static void initContext(Context context) {
        mContext = context;
    }

    public static void showResToast(int contentRes) {
        INSTANCE.displayResToast(mContext, contentRes, Toast.LENGTH_SHORT);
    }

    public static void showToast(String content) {
        INSTANCE.displayToast(mContext, content, Toast.LENGTH_SHORT);
    }

    public final void displayToast(Context context, String content, int duration) {
        Toast.makeText(context, content, duration).show();
    }

    public final void displayResToast(Context context, int contentRes, int duration) {
        Toast.makeText(context, contentRes, duration).show();
    }
}

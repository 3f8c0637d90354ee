/*
 * Static helpers that set an activity's system bars: a white status bar with dark icons, and a
 * hidden navigation bar.
 */
package app.window.status.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 窗口（状态栏、导航栏）设置
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    /**
     * 白色状态栏配深色图标，与页面的白色背景一致
     */
    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    /**
     * 隐藏底部导航栏，从屏幕边缘滑动时临时显示；保留已设置的状态栏标志
     */
    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // With HIDE_NAVIGATION alone, any touch brings the bar back for good. IMMERSIVE_STICKY
        // shows it only briefly after an edge swipe, then hides it again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

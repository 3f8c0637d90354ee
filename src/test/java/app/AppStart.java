/*
 * Drives the app from its launcher activity to the main screen under Robolectric and records each
 * screen. start() prepares the backend and resolves the launcher class through the package
 * manager. It runs the launcher, waits until it starts the next activity and builds that one. If
 * the agreement dialog shows, it is accepted, and then each of three tabs is selected in turn.
 * After each step the main looper's clock is advanced and shoot() lays out the given root, writes
 * a PNG named after the step and prints the visible texts.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.news.ui.MainFragment;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher and
 * runs it into the main screen as a user would, writing a PNG of each screen to target/screens
 * and printing the texts it shows. Not a test of its own: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    /**
     * The path is relative to the run's working directory; start() creates it before the first
     * shot.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        Backend.start();
        screens.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest rather than named, so the flow follows
        // whichever activity is declared there.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        idle(1);
        shoot("1-splash", splash.getWindow().getDecorView());

        // A one-element array lets the lambda store what it finds: the condition both polls for
        // the started intent and keeps it.
        Intent[] next = new Intent[1];
        Backend.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
        idle(2);
        // Only the newest dialog is checked, and only if it is still showing. With no dialog the
        // flow goes straight to the tabs.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            shoot("2-agreement", agreement.getWindow().getDecorView());
            Backend.findText(agreement.getWindow().getDecorView(), "同意").performClick();
        }
        // This line needs MainFragment's static instance to be set by the time the main activity
        // has been idled.
        QMUITabSegment tabs = MainFragment.getInstance().getView().findViewById(R.id.qts_mainTab);
        // Index i selects tab i, so these names must stay in the tab order.
        String[] names = {"3-news", "4-find", "5-mine"};
        for (int i = 0; i < names.length; i++) {
            tabs.selectTab(i);
            idle(3);
            shoot(names[i], main.getWindow().getDecorView());
        }
    }

    /**
     * idleFor moves the shadow looper's clock forward and runs the tasks that fall due, so delayed
     * posts run without waiting in real time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void shoot(String name, View root) throws Exception {
        // Measured EXACTLY at the root view's current size and then laid out at 0,0, so the
        // drawing matches the window the view sits in.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getRootView().getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max(1, …) keeps createBitmap from being asked for a zero width or height, which it
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen] " + name + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. getGlobalVisibleRect returns false for a view with no on-screen
        // area, so off-screen views are skipped too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

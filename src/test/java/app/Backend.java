package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.ui.activity.MainActivity;
import com.mivevo.xinjiyuan.mndxh.ui.activity.StartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.news.ui.MainFragment;
import app.trade.repo.AccountServiceImpl;
import butterknife.internal.DebouncingOnClickListener;
import server.BackendServer;

/**
 * Starts the backend stand-in once and points the app's HTTP traffic at it through the JVM's
 * proxy setting, as the start command does.
 */
public final class Backend {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Backend() {
    }

    public static void start() throws Exception {
        // Port 0 lets the server pick a free port. The port it returns is the one the proxy
        // setting uses.
        int port = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // The reset comes before the config values, so state left by an earlier start cannot leak
        // into this run.
        BackendServer.reset();
        BackendServer.setConfigState("1");
        BackendServer.setConfigUrl1("http://www.app-web.example/");
        BackendServer.setConfigUrl2("");
        BackendServer.setConfigFailing(false);
        // butterknife's clicks wait for a post that re-enables them: a test that ends before it runs drops it
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        // The flag is static, so it is set with a null target.
        clicksEnabled.setBoolean(null, true);
    }

    /** Runs the splash (the manifest's launcher) until it starts the next screen; returns that Intent. */
    public static Intent splash() throws InterruptedException {
        // Builds StartActivity directly, whereas AppStart reads the launcher from the manifest.
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(StartActivity.class).setup().get());
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the main screen as the splash does, accepts the agreement and returns the page navigator. */
    public static MainFragment main() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The agreement dialog must appear, or until times out after 20 s.
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // findText returns null when no view shows exactly "同意", and this call then throws
        // NullPointerException.
        findText(agreement.getWindow().getDecorView(), "同意").performClick();
        return MainFragment.getInstance();
    }

    /** Registers the phone at the stand-in with the code it sent, then logs in, through the app's account service. */
    public static void signIn(String phone, String password) {
        AccountServiceImpl accounts = MyApp.getInstance().getDataManager().getAccountUtil();
        accounts.fetchVerificationCode(phone, false);
        accounts.register(phone, password, BackendServer.lastCode(phone));
        accounts.login(phone, password);
    }

    /** The first TextView under view that shows text, or null. */
    public static View findText(View view, String text) {
        // contentEquals needs the whole text to match. The search is depth-first, in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under view (itself included), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The ViewGroup check sits in the loop condition, so a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pulls the list down once its layout is at rest, then stops running the main thread from the
     * moment the load is under way until its reply is handed back to it: the rows shown must not
     * change before the main thread takes the new ones. Then waits for the given number of rows.
     */
    public static void refresh(RecyclerView list, int rows) throws Exception {
        // The list must be a direct child of a SmartRefreshLayout; anything else fails this cast.
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The rows are copied now, because the adapter's own list can change in place later.
        List<?> shown = new ArrayList<>(adapter.getData());
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        CountDownLatch answered = new CountDownLatch(1);
        // The dispatcher calls this each time its running calls drop to zero, so the latch opens
        // once a request has finished.
        calls.setIdleCallback(answered::countDown);
        // autoRefresh returns false when the refresh cannot start yet, so it is retried while the
        // looper runs.
        until(() -> layout.getState() == RefreshState.None && layout.autoRefresh());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // One 20 s deadline is shared by the loops below, which end quietly when it passes instead
        // of throwing.
        long end = System.currentTimeMillis() + 20_000;
        // the refresh listener has run once the layout is refreshing; a request it posts is sent next
        while (layout.getState() != RefreshState.Refreshing && System.currentTimeMillis() < end) {
            main.runOneTask();
        }
        // Steps the main thread only while OkGo still has posted work, no call is running and none
        // has finished. It stops as soon as the request is under way.
        while (calls.runningCallsCount() == 0 && answered.getCount() > 0 && queued("com.lzy.okgo.")) {
            main.runOneTask();
        }
        // the main thread stands still until a worker hands it the reply (OkGo's delivery or the
        // main-thread step of a background task)
        while (!queued("com.lzy.okgo.") && !queued("kotlinx.coroutines.") && System.currentTimeMillis() < end) {
            // Sleeps rather than idling, because the main looper must not run until the reply is
            // queued.
            Thread.sleep(1);
        }
        // Detached so that later calls no longer touch this latch.
        calls.setIdleCallback(null);
        // Unchanged rows show that nothing applied the reply before this point.
        assertEquals(shown, adapter.getData());
        // The looper now runs until the reply lands: there must be the given number of rows, and
        // they must differ from the copy.
        until(() -> adapter.getItemCount() == rows && !shown.equals(adapter.getData()));
    }

    /** Whether the main looper holds a posted runnable of a class in the package. */
    private static boolean queued(String pkg) {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // This is the queue's own lock, taken when posting, so worker threads cannot change the
        // list during the walk.
        synchronized (queue) {
            // mMessages and next are private framework fields read by reflection. The walk follows
            // the pending messages in queue order.
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                // Only posted runnables carry a callback, so plain messages sent to a handler
                // never match.
                if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper (its clock included) until the condition holds, for at most 20 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The deadline is wall time, not the looper clock, which advances much faster.
                throw new AssertionError("timed out");
            }
            // Each pass advances the looper clock by 100 ms, then sleeps 20 ms of real time so
            // worker threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

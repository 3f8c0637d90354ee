package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend stand-in once and points the app's HTTP traffic at it through the JVM's
 * proxy setting, as the start command does.
 */
public final class Backend {

    private Backend() {
    }

    public static void start() throws Exception {
        int port = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        BackendServer.reset();
        BackendServer.setConfigState("1");
        BackendServer.setConfigUrl1("http://www.app-web.example/");
        BackendServer.setConfigUrl2("");
        BackendServer.setConfigFailing(false);
    }

    /** Runs the main looper (its clock included) until the condition holds, for at most 20 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

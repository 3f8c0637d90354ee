/*
 * Tests how the splash screen picks the next screen. Backend.splash runs the splash and returns
 * the Intent it launched. BackendServer settings steer the config the splash reads: its state, its
 * url1, whether config requests fail, and the hosts it was asked. Other tests drive StartActivity
 * directly to check the no-network dialog, a tap on the countdown and the background login of a
 * stored account.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.xmybao.xg.siba.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.Backend;
import app.trade.repo.UtilProvider;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void stateOneConfigLeadsToTheMainScreen() throws Exception {
        Intent next = Backend.splash();
        // With the default config, whose state is "1", the splash goes to the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failingConfigServicesFallBackToTheCloudFunction() throws Exception {
        // Config requests fail, yet state "2" with a url1 still reaches the web shell, with that
        // address as its "url" extra.
        BackendServer.setConfigFailing(true);
        BackendServer.setConfigState("2");
        BackendServer.setConfigUrl1("http://www.cloud-site.example/");
        Intent next = Backend.splash();
        assertEquals(StartWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.cloud-site.example/", next.getStringExtra("url"));
    }

    @Test
    public void aConfigWithoutUrlsAsksTheBackupThenTheCloudFunction() throws Exception {
        // An empty url1 leaves nothing to open: the splash asks three config hosts in this order
        // and then finishes without starting any screen.
        BackendServer.setConfigUrl1("");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Backend.until(activity::isFinishing);
        assertEquals(Arrays.asList("www.app-service.example", "backup-service.example", "api.bmob.example"),
                BackendServer.configAsked());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkTheDialogLeadsToTheWirelessSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the shadow knows is marked disconnected before the activity starts, so the
        // activity sees no network when it starts.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("网络状态提示", dialog.getTitle());
        // Idling the main looper after the click lets the settings intent and the finish take
        // effect.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheCountdownSkipsAtOnce() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No looper time passes, so the click alone starts MainActivity without waiting out the
        // countdown.
        activity.findViewById(R.id.tv_startTime).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserIsLoggedInAgainInTheBackground() throws Exception {
        UtilProvider data = MyApp.getInstance().getDataManager();
        String phone = "13800005678";
        // Registering and logging in through the app's own account helpers stores a token as the
        // logged-in state.
        data.getAccountUtil().fetchVerificationCode(phone, false);
        data.getAccountUtil().register(phone, "secret1", BackendServer.lastCode(phone));
        String token = data.getAccountUtil().login(phone, "secret1").getData().getToken();
        Backend.splash();
        // A new token replacing the first shows that the splash logged the stored account in
        // again.
        Backend.until(() -> !token.equals(data.getLocalInfoUtil().getToken()));
    }
}

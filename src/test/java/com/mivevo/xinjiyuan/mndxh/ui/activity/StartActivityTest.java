package com.mivevo.xinjiyuan.mndxh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.Backend;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private Intent runSplash() throws InterruptedException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        Backend.until(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void stateOneConfigLeadsToTheMainScreen() throws Exception {
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherStateOpensTheWebShellWithTheConfigUrl() throws Exception {
        BackendServer.setConfigState("2");
        BackendServer.setConfigUrl1("http://www.web-site.example/");
        Intent next = runSplash();
        assertEquals(StartWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.web-site.example/", next.getStringExtra("url"));
    }
}

/*
 * Drives StartWebActivity, opened with the splash's own Intent for a state "2" config whose url1
 * is SITE. The test engine loads nothing by itself, so finishLoad plays its part after each load.
 * It fetches the page over HTTP, reports it finished to the activity's WebViewClient and adds it
 * to the history. tapLink and the history tests build on that. The touch helpers send MotionEvents
 * to the floating menu button so the tests can check its drag, its tap and the menu items.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.xmybao.xg.siba.R;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.Backend;
import server.BackendServer;

/** The web shell as the splash opens it for a config whose state is not "1". */
@RunWith(RobolectricTestRunner.class)
public class StartWebActivityTest {

    /**
     * This is the address the config hands out, and relative links in its page resolve against it.
     */
    private static final String SITE = "http://www.app-web.example/";

    private StartWebActivity web;
    /** The system web view inside the X5 view: Robolectric's stand-in for the web engine. */
    private WebView engine;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        BackendServer.setConfigState("2");
        BackendServer.setConfigUrl1(SITE);
        web = Robolectric.buildActivity(StartWebActivity.class, Backend.splash()).setup().get();
        // The inner WebView receives the loadUrl calls and holds the clients that the tests call
        // into.
        engine = (WebView) web.webview.getView();
    }

    /** Does the engine's part for the url the app last loaded: fetches it, enters it in the history, reports it finished. */
    private String finishLoad() throws Exception {
        ShadowWebView shadow = shadowOf(engine);
        String url = shadow.getLastLoadedUrl();
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        shadow.getWebViewClient().onPageFinished(engine, url);
        // after onPageFinished: its javascript: call must not stand as the page's url
        shadow.pushEntryToHistory(url);
        return page;
    }

    /** The user taps the page's first link. */
    private void tapLink(String page) throws Exception {
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // The href is resolved against the current url, so "quote.html" on SITE becomes SITE +
        // "quote.html". The activity's shouldOverrideUrlLoading loads it, and finishLoad completes
        // the load.
        shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, URI.create(engine.getUrl()).resolve(link.group(1)).toString());
        finishLoad();
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event goes through dispatchTouchEvent so the button's own touch handling sees it,
        // and idling afterwards runs whatever it posts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapMenu(int id) {
        // A down and an up at the same spot make a tap, which opens the menu whose item is then
        // clicked.
        touch(web.menuBt, MotionEvent.ACTION_DOWN, 10, 10);
        touch(web.menuBt, MotionEvent.ACTION_UP, 10, 10);
        web.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheConfiguredPageWithTheMenuButton() throws Exception {
        assertEquals(SITE, shadowOf(engine).getLastLoadedUrl());
        assertEquals(View.GONE, web.webTitle.getVisibility());
        assertEquals(View.VISIBLE, web.menuBt.getVisibility());
        assertEquals(View.GONE, web.menu.getVisibility());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        // The progress bar hides and the web view shows only after onPageFinished has run in
        // finishLoad.
        assertTrue(finishLoad().contains("期货资讯"));
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertEquals(View.VISIBLE, web.webview.getVisibility());

        // A non-web scheme goes to the system as an ACTION_VIEW intent instead of being loaded.
        shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "weixin://dl/business/?t=1");
        Intent app = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("weixin://dl/business/?t=1", app.getDataString());
        shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end");
        Intent scanner = shadowOf(web).getNextStartedActivity();
        assertEquals("zxing://scan/", scanner.getDataString());
        assertEquals("com.example.scanner", scanner.getPackage());
        assertEquals(SITE, engine.getUrl());
    }

    @Test
    public void aPageFileInputGetsThePickedImage() throws Exception {
        finishLoad();
        Uri[][] picked = new Uri[1][];
        // A lambda cannot assign a local, so the array holds the last Uri[] handed to the page.
        ValueCallback<Uri[]> input = uris -> picked[0] = uris;
        shadowOf(engine).getWebChromeClient().onShowFileChooser(engine, input, null);
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        // The activity starts a chooser, and the wrapped EXTRA_INTENT is the actual image pick.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);
        // a picker that returns no file gives the page none
        shadowOf(engine).getWebChromeClient().onShowFileChooser(engine, input, null);
        chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        // The page's callback receives null, not an empty array.
        assertNull(picked[0]);
    }

    @Test
    public void theMenuButtonDragsToAnEdgeThenOpensAndClosesTheMenu() {
        // These offsets end the touch at a quarter of the screen width and a third of its height.
        // With width 1080 and the button at left 1000, x = 10 + 270 - 1000 = -720, a move of 730
        // px to left 270.
        int x = 10 + web.screenWidth / 4 - web.menuBt.getLeft();
        int y = 10 + web.screenHeight / 3 - web.menuBt.getTop();
        touch(web.menuBt, MotionEvent.ACTION_DOWN, 10, 10);
        touch(web.menuBt, MotionEvent.ACTION_MOVE, x, y);
        touch(web.menuBt, MotionEvent.ACTION_UP, x, y);
        // Dropped a quarter of the way across, the button ends flush with the left edge and keeps
        // its height, and the drag does not open the menu.
        assertEquals(0, web.menuBt.getLeft());
        assertEquals(web.screenHeight / 3, web.menuBt.getTop());
        assertEquals(View.GONE, web.menu.getVisibility());

        // Without a move, the same down and up count as a tap.
        touch(web.menuBt, MotionEvent.ACTION_DOWN, 10, 10);
        touch(web.menuBt, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, web.menu.getVisibility());
        assertEquals(View.GONE, web.menuBt.getVisibility());

        // A click on the open menu itself closes it and brings the button back.
        web.menu.performClick();
        assertEquals(View.GONE, web.menu.getVisibility());
        assertEquals(View.VISIBLE, web.menuBt.getVisibility());
    }

    @Test
    public void shareSendsTheConfigShareText() {
        tapMenu(R.id.share_menu);
        Intent chooser = shadowOf(web).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is that string, a space and SITE, and sharing also closes the menu.
        assertEquals("期货资讯 " + SITE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.GONE, web.menu.getVisibility());
    }

    @Test
    public void qqWithoutTheQqAppAsksToInstallIt() {
        tapMenu(R.id.qq_menu);
        // No app answers the qq_menu item in the test environment, so the install toast shows.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndForwardFollowTheHistoryThenBackCloses() throws Exception {
        tapLink(finishLoad());
        String second = engine.getUrl();
        assertEquals(SITE + "quote.html", second);

        tapMenu(R.id.left_menu);
        assertEquals(SITE, engine.getUrl());
        tapMenu(R.id.right_menu);
        assertEquals(second, engine.getUrl());
        tapMenu(R.id.home_menu);
        // Home loads SITE anew, so after finishLoad the history is SITE, quote.html, SITE.
        finishLoad();
        assertEquals(SITE, engine.getUrl());

        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
        // Back first walks the web history, from the third entry to the second.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(second, engine.getUrl());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFinishing());
        assertEquals(SITE, engine.getUrl());
        // With no history left, back closes the activity.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}

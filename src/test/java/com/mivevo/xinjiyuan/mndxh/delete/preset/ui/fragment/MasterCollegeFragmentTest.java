/*
 * Opens MasterCollegeFragment and checks its title and the URL its web view was told to load. It
 * then fetches that URL to confirm the page is served. Last, it plays the web view client's
 * callbacks by hand to see how the refresh layout and the result flag follow them.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xmybao.xg.siba.R;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class MasterCollegeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void theCollegePageLoadsInTheWebView() throws Exception {
        MasterCollegeFragment college = new MasterCollegeFragment();
        Backend.main().start(college);
        Backend.until(() -> college.isResumed());
        assertEquals("大师学院", ForumFragmentTest.title(college));
        // The wrapper's inner view is cast to the platform WebView so that the Robolectric shadow
        // can give the loaded URL and the registered client.
        WebView engine = (WebView) ((com.tencent.smtt.sdk.WebView) college.getView().findViewById(R.id.wv_webContent)).getView();
        ShadowWebView shadow = shadowOf(engine);
        String url = shadow.getLastLoadedUrl();
        assertEquals("http://m.college-portal.example/m/newpages/college.html", url);

        // the engine's part: the page comes from the stand-in, starts, then finishes
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("期货学院"));
        SmartRefreshLayout layout = college.getView().findViewById(R.id.srl_webLoad);
        // a page that fails and then finishes has not loaded
        shadow.getWebViewClient().onPageStarted(engine, url, null);
        shadow.getWebViewClient().onReceivedError(engine, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        shadow.getWebViewClient().onPageFinished(engine, url);
        // An error between start and finish leaves result false even though the page finished.
        assertFalse(college.result);
        Backend.until(() -> layout.getState() == RefreshState.None);
        shadow.getWebViewClient().onPageStarted(engine, url, null);
        // onPageStarted puts the layout into its refreshing state, and a later finish with no
        // error returns it to rest with result true, so a new start clears the earlier failure.
        Backend.until(() -> layout.getState() == RefreshState.Refreshing);
        shadow.getWebViewClient().onPageFinished(engine, url);
        Backend.until(() -> layout.getState() == RefreshState.None);
        assertTrue(college.result);
    }
}

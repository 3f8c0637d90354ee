/*
 * Starts the app against Backend, opens BannerFragment inside the main fragment and polls the
 * carousel until all three slide titles have appeared as it turns. It then taps the slide on
 * screen and follows the opened BannerContentFragment until its web view has been handed the page
 * as data. Finally it checks the encoding and that the page heading is the tapped title.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.xmybao.xg.siba.R;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Backend;
import app.news.ui.MainFragment;

@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void theSlidesTurnShowingTheirTitlesAndATapOpensOne() throws Exception {
        MainFragment main = Backend.main();
        BannerFragment banner = new BannerFragment();
        main.start(banner);
        Backend.until(() -> banner.getView() != null);
        Banner slides = banner.getView().findViewById(R.id.ban_bannerImage);

        List<String> titles = Arrays.asList("模拟交易大赛火热进行中", "新手必读：期货交易入门", "专家直播：下半年商品展望");
        Set<String> seen = new HashSet<>();
        // A one-slot array, because the polling lambda cannot assign a local variable.
        TextView[] shown = new TextView[1];
        Backend.until(() -> {
            // Cleared on each poll so that it ends on a title visible in the latest pass, not on
            // one that has since scrolled away.
            shown[0] = null;
            for (String title : titles) {
                TextView view = (TextView) Backend.findText(slides, title);
                if (view != null) {
                    seen.add(title);
                    shown[0] = view;
                }
            }
            // The wait ends only when every title has been seen at least once and one is on screen
            // now.
            return seen.size() == 3 && shown[0] != null;
        });
        assertEquals(3, slides.getRealCount());
        assertEquals(View.INVISIBLE, banner.getView().findViewById(R.id.pb_bannerLoad).getVisibility());
        String title = shown[0].getText().toString();
        ((View) shown[0].getParent()).performClick();
        Backend.until(() -> main.getParentFragmentManager().findFragmentByTag(BannerContentFragment.class.getName()) != null);
        BannerContentFragment content = (BannerContentFragment) main.getParentFragmentManager().findFragmentByTag(BannerContentFragment.class.getName());
        Backend.until(() -> content.getView() != null && content.data.length() > 0);
        // The wrapper's inner view is cast to the platform WebView so that Robolectric's shadow
        // can report what was loaded into it.
        WebView engine = (WebView) ((com.tencent.smtt.sdk.WebView) content.getView().findViewById(R.id.wv_webContent)).getView();
        // the page is handed over as UTF-8 text, not as a URL-encoded one
        Backend.until(() -> shadowOf(engine).getLastLoadDataWithBaseURL() != null);
        assertEquals("UTF-8", shadowOf(engine).getLastLoadDataWithBaseURL().encoding);
        assertTrue(shadowOf(engine).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>"));
    }
}

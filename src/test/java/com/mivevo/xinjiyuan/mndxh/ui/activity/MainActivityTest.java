/*
 * Starts MainActivity, accepts the agreement dialog and then checks the three tabs of
 * MainFragment. After each tab selection, one second of main-looper time passes before the pager
 * index and the matching child fragment are checked. The activity must still be running at the
 * end, so neither the agreement nor the tab switches close it.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.Backend;
import app.news.ui.FindFragment;
import app.news.ui.MainFragment;
import app.news.ui.MineFragment;
import app.news.ui.NewsTabFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void agreementThenTheThreeTabsOpenTheirPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits until a dialog exists, and the latest dialog is then taken to be the
        // agreement.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The button is found by its visible text in the dialog's window, and clicking it must
        // dismiss the dialog.
        Backend.findText(agreement.getWindow().getDecorView(), "同意").performClick();
        assertFalse(agreement.isShowing());

        MainFragment main = MainFragment.getInstance();
        QMUITabSegment tabs = main.getView().findViewById(R.id.qts_mainTab);
        ViewPager pager = main.getView().findViewById(R.id.vp_mainTabFragments);
        assertEquals(3, tabs.getTabCount());
        Class<?>[] pages = {NewsTabFragment.class, FindFragment.class, MineFragment.class};
        // Going from the last tab backward makes every selection, tab 0 included, a change of
        // page.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i, pager.getCurrentItem());
            // The page is looked up among MainFragment's children by class, not by pager index;
            // orElse(null) lets assertNotNull report a missing page.
            Fragment page = main.getChildFragmentManager().getFragments().stream()
                    .filter(pages[i]::isInstance).findFirst().orElse(null);
            assertNotNull(page);
            assertTrue(page.isResumed());
            assertNotNull(page.getView());
        }
        assertFalse(activity.isFinishing());
    }
}

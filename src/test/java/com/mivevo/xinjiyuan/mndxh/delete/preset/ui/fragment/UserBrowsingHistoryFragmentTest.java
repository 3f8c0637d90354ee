/*
 * Checks that the browsing-history page starts empty and then lists stored rows in reverse order
 * of insertion. The page first shows the no-more-data toast and has an empty adapter. Rows are
 * then written straight into the app's database session, and a refresh of the page's list brings
 * them in. Each step waits with Backend.until rather than a fixed delay.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.LocalBrowsingHistoryBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.db.BrowsingHistoryTable;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.xmybao.xg.siba.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserBrowsingHistoryFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void theHistoryListsTheStoredPagesNewestFirst() throws Exception {
        UserBrowsingHistoryFragment history = new UserBrowsingHistoryFragment();
        Backend.main().start(history);
        // This toast marks the first, empty load as finished, and the zero adapter count below
        // depends on that load having run.
        Backend.until(() -> "暂无更多".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("浏览历史", ForumFragmentTest.title(history));
        assertEquals(0, history.adapter.getItemCount());

        // nothing in the app writes the table: the test stores what a reader would have read
        for (String title : new String[] {"沪金震荡走高", "原油反弹", "豆粕偏强"}) {
            LocalBrowsingHistoryBean page = new LocalBrowsingHistoryBean();
            page.setTitle(title);
            MyApp.getInstance().getDaoSession().insert(new BrowsingHistoryTable(null, page));
        }
        Backend.refresh(history.getView().findViewById(R.id.rv_list), 3);
        // The titles were inserted oldest first, so finding the last one at data.get(0) shows
        // newest-first order.
        assertEquals("豆粕偏强", history.data.get(0).getTitle());
        assertEquals("原油反弹", history.data.get(1).getTitle());
        assertEquals("沪金震荡走高", history.data.get(2).getTitle());
    }
}

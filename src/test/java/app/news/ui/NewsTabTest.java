/*
 * Drives the news tab from the app's main fragment. setUp starts the backend, takes the main
 * fragment and its NewsTabFragment child, and the tests then use the category tabs, list paging,
 * the article page, the collect button and search. current maps the pager's page index to a
 * category code by the iteration order of news.categories and looks up the list page with that
 * code among the tab's children. shownList waits until that page has rows. top takes the last
 * fragment in the main fragment's parent manager, which is how pushed pages and their pops are
 * detected.
 */
package app.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;
import server.BackendServer;

/** The 资讯 tab from the app's start: category lists, the article page, the collect button, search. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    private MainFragment main;
    private NewsTabFragment news;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        main = Backend.main();
        // get throws if the main fragment has no news tab child, which fails setUp at once.
        news = (NewsTabFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(NewsTabFragment.class::isInstance).findFirst().get();
    }

    /** The list page the pager shows, once its rows are there. */
    private RecyclerView shownList() throws InterruptedException {
        // The news view, the current page and that page's view all appear after the pager settles,
        // so all three are waited for before any lookup.
        Backend.until(() -> news.getView() != null && current() != null && current().getView() != null);
        RecyclerView list = current().getView().findViewById(R.id.rv_list);
        Backend.until(() -> list.getChildCount() > 0);
        return list;
    }

    private NewsListFragment current() {
        int page = ((ViewPager) news.getView().findViewById(R.id.qts_newsListFragments)).getCurrentItem();
        // The pager's page order is assumed to match the iteration order of the categories map's
        // values.
        String code = (String) news.categories.values().toArray()[page];
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f instanceof NewsListFragment && code.equals(((NewsListFragment) f).code)) return (NewsListFragment) f;
        }
        return null;
    }

    private static String title(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder; any other position gives a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_newsTitle)).getText().toString();
    }

    /** Taps tab i and waits for the pager to show its page. */
    private static void select(View root, int tabs, int pager, int i) throws InterruptedException {
        ((QMUITabSegment) root.findViewById(tabs)).selectTab(i);
        Backend.until(() -> ((ViewPager) root.findViewById(pager)).getCurrentItem() == i);
    }

    private static void settle(SmartRefreshLayout layout) throws InterruptedException {
        Backend.until(() -> layout.getState() == RefreshState.None);
    }

    private Fragment top() {
        List<Fragment> pages = main.getParentFragmentManager().getFragments();
        // The most recently added fragment in the parent manager is treated as the page on top.
        return pages.get(pages.size() - 1);
    }

    @Test
    public void categoryPageListsTheStandInsArticlesAndPagesOn() throws Exception {
        QMUITabSegment tabs = news.getView().findViewById(R.id.qts_newsTab);
        String[] titles = {"期货滚动", "期货评论", "机构报告", "金属资讯", "能源化工资讯", "农产品资讯", "综合资讯"};
        // Seven category tabs, checked in order by their titles.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
        }
        // Switches to the last category to check one of its articles, then returns to the first
        // for paging.
        select(news.getView(), R.id.qts_newsTab, R.id.qts_newsListFragments, 6);
        assertEquals("玉米收购价稳中有升", title(shownList(), 0));

        select(news.getView(), R.id.qts_newsTab, R.id.qts_newsListFragments, 0);
        RecyclerView list = shownList();
        SmartRefreshLayout layout = current().getView().findViewById(R.id.srl_listLoad);
        assertEquals(10, list.getAdapter().getItemCount());
        settle(layout);
        layout.autoLoadMore();
        // The first page has 10 articles and the second adds 2, making 12.
        Backend.until(() -> list.getAdapter().getItemCount() == 12);
        settle(layout);
        layout.autoLoadMore();
        Backend.until(() -> "暂无更多".equals(ShadowToast.getTextOfLatestToast()));
        settle(layout);
        // The third load adds nothing, and a toast says there is no more.
        assertEquals(12, list.getAdapter().getItemCount());
        // Pull to refresh starts again from page 1.
        Backend.refresh(list, 10);
        settle(layout);
        assertEquals("沪金震荡走高 避险需求升温", title(list, 0));
    }

    @Test
    public void rowOpensItsArticleAndBackPops() throws Exception {
        RecyclerView list = shownList();
        // Opens the second row, whose article URL ends in 2.html.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Backend.until(() -> top() instanceof WebDetailFragment);
        WebDetailFragment article = (WebDetailFragment) top();
        assertEquals("http://content.example/news/qhgd/2.html", article.url);
        // The X5 WebView wraps a platform WebView; getView gives that inner view so Robolectric's
        // shadow can read what was loaded.
        android.webkit.WebView shown = (android.webkit.WebView) ((WebView) article.getView().findViewById(R.id.wv_webContent)).getView();
        Backend.until(() -> shadowOf(shown).getLastLoadData() != null);
        String html = shadowOf(shown).getLastLoadData().data;
        assertTrue(html.contains("原油库存超预期下降 油价反弹"));
        // The loaded HTML must contain the article text and the full-size width and height
        // attributes.
        assertTrue(html.contains("width=\"100%\" height=\"100%\""));

        article.getView().findViewById(R.id.topLeft).performClick();
        Backend.until(() -> top() == main);
        // After going back, the main fragment is on top again and visible.
        assertFalse(main.isHidden());
    }

    @Test
    public void articleWithoutContentSaysSo() throws Exception {
        // Pushes the article page directly, with a URL the backend has no content for.
        main.start(WebDetailFragment.Companion.newInstance("http://content.example/news/gone.html"));
        Backend.until(() -> "无法获取内容,请稍后再试或者尝试重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectTogglesForTheLoggedInUserAndRefusesALoggedOutOne() throws Exception {
        View star = shownList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_newsCollection);
        star.performClick();
        // A logged-out tap is refused with a toast and leaves the star unselected.
        assertEquals("亲，您还未登录呢~", ShadowToast.getTextOfLatestToast());
        assertFalse(star.isSelected());

        Backend.signIn("13800001111", "secret1");
        // Each tap waits for the server's answer, and the three taps leave the article collected.
        star.performClick();
        Backend.until(star::isSelected);
        star.performClick();
        Backend.until(() -> !star.isSelected());
        star.performClick();
        Backend.until(star::isSelected);

        // Logged out on the Mine tab, the rows show uncollected; logged in again, collected.
        select(main.getView(), R.id.qts_mainTab, R.id.vp_mainTabFragments, 2);
        // The logout row is found through the main view, since the Mine page is one of its tabs.
        main.getView().findViewById(R.id.tv_minaJumpOutLogin).performClick();
        select(main.getView(), R.id.qts_mainTab, R.id.vp_mainTabFragments, 0);
        View loggedOut = shownList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_newsCollection);
        Backend.until(() -> !loggedOut.isSelected());
        Backend.signIn("13800001111", "secret1");
        select(main.getView(), R.id.qts_mainTab, R.id.vp_mainTabFragments, 2);
        // Switching away and back makes the list show its rows again, now for the signed-in user.
        select(main.getView(), R.id.qts_mainTab, R.id.vp_mainTabFragments, 0);
        View loggedIn = shownList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_newsCollection);
        Backend.until(loggedIn::isSelected);

        // The stand-in forgets the account (its token no longer holds): the toggle fails.
        BackendServer.reset();
        loggedIn.performClick();
        Backend.until(() -> "操作失败，请检查网络或尝试重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A failed toggle shows the error toast and leaves the star as it was.
        assertTrue(loggedIn.isSelected());
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        news.getView().findViewById(R.id.tv_newsJumpSearch).performClick();
        Backend.until(() -> top() instanceof SearchFragment);
        EditText query = top().getView().findViewById(R.id.et_searchContent);
        // Calling onEditorAction with the field's own IME action acts like the keyboard's search
        // key.
        query.onEditorAction(query.getImeOptions());
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        query.setText("黄金");
        query.onEditorAction(query.getImeOptions());
        Backend.until(() -> "暂无匹配内容".equals(ShadowToast.getTextOfLatestToast()));
    }
}

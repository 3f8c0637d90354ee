/*
 * Exercises the Find tab end to end. setUp starts the backend, opens the main screen, selects the
 * second tab and waits until the Find fragment is resumed before taking its view. Each test taps
 * an entry and waits until the page it opens is on top and resumed. It then drives that page's
 * list through the first load, loading more, a failed load or a refresh, and checks what the
 * backend sends. Pages are popped with the top bar's back button. Every wait polls through
 * Backend.until, so each is bounded by its timeout instead of a fixed delay.
 */
package app.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.ForumCommentReplyFragment;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;
import app.find.detail.ArticleFragment;
import app.find.detail.CollegeFragment;
import app.find.detail.ColumnListFragment;
import app.find.detail.ContentFragment;
import app.find.detail.ExpertListFragment;
import app.find.detail.ExpertWebFragment;
import app.find.detail.FuturesColumnFragment;
import app.find.detail.NewsListFragment;
import app.find.detail.RankFragment;
import app.ui.base.BaseFragment;
import server.BackendServer;

/** The jobs of the Find tab (发现), each run from the main screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    /**
     * Both fields are set anew before every test by setUp.
     */
    private MainFragment main;
    private View find;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        main = Backend.main();
        ((QMUITabSegment) main.getView().findViewById(R.id.qts_mainTab)).selectTab(1);
        // Selecting the tab does not resume the fragment at once, so its views are only read after
        // this wait.
        Backend.until(() -> main.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindFragment && f.isResumed()));
        // This is the first FindFragment among main's children; its view holds every entry point
        // the tests tap.
        find = main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment).findFirst().get().getView();
    }

    @Test
    public void commentsPageOnAndATapOpensTheirReplies() throws Exception {
        RecyclerView list = find.findViewById(R.id.rv_findCommentList);
        // The first page gives 10 rows and one load more adds 2, making 12.
        Backend.until(() -> list.getAdapter().getItemCount() == 10);
        loadMore(list, 12);
        // A pull past the last row adds nothing and only raises the end-of-list toast.
        Backend.until(((SmartRefreshLayout) list.getParent())::autoLoadMore);
        Backend.until(() -> "暂无更多".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh brings the list back to the first page's 10 rows; Backend.refresh also
        // requires the rows to differ from the 12 shown before.
        Backend.refresh(list, 10);

        // Row 2 is the third comment; the reply page repeats its author and text at the top.
        tapRow(list, 2);
        ForumCommentReplyFragment reply = top(ForumCommentReplyFragment.class);
        assertEquals("稳健投资", text(reply.getView(), R.id.tv_replyCommentUserName));
        assertEquals("原油反弹能持续吗？", text(reply.getView(), R.id.tv_replyCommentUserContent));
        RecyclerView replies = reply.getView().findViewById(R.id.rv_list);
        // The replies load on their own after the page opens, so their count is polled.
        Backend.until(() -> replies.getAdapter().getItemCount() == 2);
        back(reply);
    }

    @Test
    public void aSignedInReplyAppearsAndAnEmptyOrLoggedOutOneIsRefused() throws Exception {
        RecyclerView list = find.findViewById(R.id.rv_findCommentList);
        Backend.until(() -> list.getAdapter().getItemCount() == 10);
        // Tapping row 0 opens the replies of the first comment, which has none.
        tapRow(list, 0);
        ForumCommentReplyFragment reply = top(ForumCommentReplyFragment.class);
        // The first load of this comment's (no) replies ends before the user sends one.
        SmartRefreshLayout replyLoad = reply.getView().findViewById(R.id.srl_listLoad);
        Backend.until(() -> "暂无更多".equals(ShadowToast.getTextOfLatestToast()) && replyLoad.getState() == RefreshState.None);
        EditText box = reply.getView().findViewById(R.id.et_replySendContent);
        View send = reply.getView().findViewById(R.id.btn_replySendStart);
        box.setText("金价还会涨");
        send.performClick();
        // Not signed in yet: the send is refused with this toast even though the box holds text.
        assertEquals("亲,你还没登录呢", ShadowToast.getTextOfLatestToast());

        // The user is signed in through the app's own account service before the next send.
        Backend.signIn("13800000009", "secret9");
        box.setText("");
        send.performClick();
        // An empty box is refused with its own toast even when signed in.
        assertEquals("亲,不能为空哦", ShadowToast.getTextOfLatestToast());
        box.setText("金价还会涨");
        send.performClick();
        RecyclerView replies = reply.getView().findViewById(R.id.rv_list);
        // The sent reply becomes the single row, and the box is cleared after sending.
        Backend.until(() -> replies.getAdapter().getItemCount() == 1 && box.getText().length() == 0);
        Backend.until(() -> Backend.findText(replies, "金价还会涨") != null);
        // A second reply is posted directly through the forum service, outside the page. Only the
        // refresh that follows shows it, so 2 rows are expected.
        assertTrue(MyApp.getInstance().getDataManager().getForumUtil().replyComment(reply.commentData.getId(), "再看一周"));
        Backend.refresh(replies, 2);
    }

    @Test
    public void futuresColumnPagesOnAndARowOpensItsArticle() throws Exception {
        // open() taps the entry and waits for a page of that type to be on top.
        FuturesColumnFragment column = open(R.id.qriv_findJumpQHZL, FuturesColumnFragment.class);
        RecyclerView list = column.getView().findViewById(R.id.rv_list);
        Backend.until(() -> list.getAdapter().getItemCount() == 10);
        loadMore(list, 12);
        // After 12 rows, the refresh returns to the first page's 10.
        Backend.refresh(list, 10);
        tapRow(list, 0);
        ContentFragment article = top(ContentFragment.class);
        // The article body arrives later, so data is polled until it holds text from this article.
        Backend.until(() -> article.data.contains("专栏作者从供需、库存和资金三方面解读本周行情"));
        // Back twice, article first and then the column page; each call waits for the page below
        // to resume.
        back(article);
        back(column);
    }

    @Test
    public void clickRankingRowOpensItsArticle() throws Exception {
        RankFragment rank = open(R.id.qriv_findJumpDJPH, RankFragment.class);
        RecyclerView list = rank.getView().findViewById(R.id.rv_list);
        // The ranking shows 5 rows with no paging, and a refresh also ends at 5; Backend.refresh
        // still requires the rows themselves to change.
        Backend.until(() -> list.getAdapter().getItemCount() == 5);
        Backend.refresh(list, 5);
        tapRow(list, 0);
        ArticleFragment article = top(ArticleFragment.class);
        Backend.until(() -> article.data.contains("刘洋本赛季累计收益率+128.6%"));
        back(article);
        back(rank);
    }

    @Test
    public void expertOpensItsColumnWhichPagesOnAndOpensAnArticle() throws Exception {
        ExpertListFragment experts = open(R.id.qriv_findJumpZJJG, ExpertListFragment.class);
        RecyclerView list = experts.getView().findViewById(R.id.rv_list);
        Backend.until(() -> list.getAdapter().getItemCount() == 4);
        Backend.refresh(list, 4);
        tapRow(list, 0);
        ColumnListFragment column = top(ColumnListFragment.class);
        RecyclerView articles = column.getView().findViewById(R.id.rv_list);
        Backend.until(() -> articles.getAdapter().getItemCount() == 10);
        // One load more is made to fail while the server is down. The next pull then ends at 12
        // rows, so the failed page is asked for again rather than skipped.
        loadMoreFails(articles);
        loadMore(articles, 12);
        Backend.refresh(articles, 10);
        tapRow(articles, 0);
        ExpertWebFragment web = top(ExpertWebFragment.class);
        // The body is read through ExpertWebFragment's static getData rather than a field.
        Backend.until(() -> ExpertWebFragment.getData(web).contains("操作上建议逢低布局、严格止损"));
        back(web);
        back(column);
        back(experts);
    }

    @Test
    public void newsFlashPagesOn() throws Exception {
        NewsListFragment news = open(R.id.qriv_findJumpQHKX, NewsListFragment.class);
        RecyclerView list = news.getView().findViewById(R.id.rv_list);
        Backend.until(() -> list.getAdapter().getItemCount() == 10);
        // Same paging as the other lists: 10 rows, 12 after one load more, 10 again after a
        // refresh.
        loadMore(list, 12);
        Backend.refresh(list, 10);
        back(news);
    }

    @Test
    public void collegeLoadsItsPage() throws Exception {
        CollegeFragment college = open(R.id.qriv_findJumpQHXY, CollegeFragment.class);
        WebView web = college.getView().findViewById(R.id.wv_webContent);
        // The first URL is read from the shadow of the android WebView that the tencent WebView
        // wraps.
        assertEquals("http://m.webhost.example/m/newpages/college.html",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // After a second page loads, one back press leaves the fragment on top and empties the
        // history, so that press went to the web view.
        web.loadUrl("http://m.webhost.example/m/newpages/lesson1.html");
        college.getActivity().onBackPressed();
        assertSame(college, top(CollegeFragment.class));
        assertFalse(web.canGoBack());
        // With no history left, the second back press removes the fragment.
        college.getActivity().onBackPressed();
        Backend.until(() -> !college.isAdded());
    }

    @Test
    public void encyclopediaAndSearchOpen() throws Exception {
        // The encyclopedia entry opens a BlankFragment, which is closed here by the activity's
        // back press.
        BlankFragment blank = open(R.id.qriv_findJumpQHBK, BlankFragment.class);
        blank.getActivity().onBackPressed();
        Backend.until(() -> !blank.isAdded());
        // Search is closed with the top bar's back button.
        back(open(R.id.tv_findSearch, SearchFragment.class));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private <T extends Fragment> T open(int id, Class<T> page) throws Exception {
        // The page appears only after the click is processed, so top() waits for it.
        find.findViewById(id).performClick();
        return top(page);
    }

    /** Waits until the page is the one shown on top of the main screen (Glide's own fragment aside). */
    private <T extends Fragment> T top(Class<T> page) throws Exception {
        // Both the type and the resumed state must hold, so a page that has been added but has not
        // reached resume is not returned yet.
        Backend.until(() -> page.isInstance(last()) && last().isResumed());
        return page.cast(last());
    }

    private Fragment last() {
        // Copies the fragments held by main's own manager and keeps only BaseFragment instances,
        // which drops Glide's helper fragment. The last one left is the page on top.
        List<Fragment> pages = new ArrayList<>(main.getParentFragmentManager().getFragments());
        pages.removeIf(f -> !(f instanceof BaseFragment));
        return pages.get(pages.size() - 1);
    }

    /** The top bar's back button pops the page. */
    private void back(Fragment page) throws Exception {
        page.getView().findViewById(R.id.topLeft).performClick();
        // The wait ends once the page is gone and whatever is now on top is resumed.
        Backend.until(() -> !page.isAdded() && last().isResumed());
    }

    /** Pulls the list's refresh layout up, once the refresh before it has settled. */
    private static void loadMore(RecyclerView list, int rows) throws Exception {
        // until calls autoLoadMore repeatedly until it returns true, meaning the layout accepted
        // the pull.
        Backend.until(((SmartRefreshLayout) list.getParent())::autoLoadMore);
        // The row count is polled because the extra rows arrive later.
        Backend.until(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Pulls the list up while the backend is down; the next pull asks for the same page again. */
    private static void loadMoreFails(RecyclerView list) throws Exception {
        // The port is kept so the server can restart at the address the proxy setting still names.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        BackendServer.stop();
        Backend.until(((SmartRefreshLayout) list.getParent())::autoLoadMore);
        // The server is restarted only after the failure toast, so the failed request has already
        // ended.
        Backend.until(() -> "加载失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        BackendServer.start(port);
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        // Scrolls first so the row gets laid out; findViewHolderForAdapterPosition returns null
        // for a row that is not bound.
        list.scrollToPosition(position);
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View view, int id) {
        // Reads the current text of the TextView with the given id under view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

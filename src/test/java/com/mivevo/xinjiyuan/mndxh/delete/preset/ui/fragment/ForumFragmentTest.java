/*
 * Drives the forum pages through the running app: each test signs in through Backend, opens pages
 * on the main fragment and acts on them with taps, pulls and long presses. The helpers share one
 * pattern, an action followed by Backend.until polling a condition. pull and send reset the toast
 * shadow first, so a toast left from an earlier step cannot end the wait. Posts are also made
 * straight through CommentApi so that the lists have content to page through.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xmybao.xg.siba.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;
import app.news.ui.MainFragment;
import app.remote.api.CommentApi;

/** The forum, posting a comment and the user's own comments, as pages of the running app. */
@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    /**
     * The main fragment from Backend, set again before each test; open pushes pages onto it.
     */
    private MainFragment main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        main = Backend.main();
    }

    private <T extends Fragment> T open(T page) throws InterruptedException {
        main.start((app.ui.base.BaseFragment) page);
        // The page is both resumed and laid out, so callers can look up its views right away.
        Backend.until(() -> page.isResumed() && page.getView() != null);
        return page;
    }

    /** Waits until the list's row at position shows text in the view id. */
    static void shows(Fragment page, int position, int id, String text) throws InterruptedException {
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        Backend.until(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            return row != null && text.contentEquals(((TextView) row.itemView.findViewById(id)).getText());
        });
    }

    /** Pulls the list up (loadMore) or down, then waits until the layout is at rest with the rows changed or a toast shown. */
    private static void pull(Fragment page, boolean loadMore) throws InterruptedException {
        SmartRefreshLayout layout = page.getView().findViewById(R.id.srl_listLoad);
        RecyclerView.Adapter<?> rows = ((RecyclerView) page.getView().findViewById(R.id.rv_list)).getAdapter();
        // Starting from rest means the row count read next is not taken while an earlier load is
        // still running.
        Backend.until(() -> layout.getState() == RefreshState.None);
        int before = rows.getItemCount();
        ShadowToast.reset();
        if (loadMore) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        // Either outcome ends the wait: rows added or removed, or a toast such as the no-more-data
        // message when nothing changed.
        Backend.until(() -> layout.getState() == RefreshState.None
                && (rows.getItemCount() != before || ShadowToast.getTextOfLatestToast() != null));
    }

    static String title(Fragment page) {
        return ((QMUITopBar) page.getView().findViewById(R.id.qtb_topMain)).getTitle().toString();
    }

    /** Types the text and taps 发送; waits until the send is over. */
    private static void send(ForumCommentSendFragment page, String text) throws InterruptedException {
        ShadowToast.reset();
        EditText box = page.getView().findViewById(R.id.et_commentSendContent);
        box.setText(text);
        // Success shows as a new hint object, so the old hint is kept by reference and compared
        // with !=.
        CharSequence hint = box.getHint();
        Backend.findText(page.getView(), "发送").performClick();
        Backend.until(() -> ShadowToast.getTextOfLatestToast() != null || box.getHint() != hint);
    }

    @Test
    public void theForumListsPagesOfTwentyAndARowOpensItsReplies() throws Exception {
        Backend.signIn("13800000001", "secret1");
        CommentApi comments = MyApp.getInstance().getDataManager().getForumUtil();
        // Nine posts plus the comments already on the backend make 21 in all, as the counts below
        // show: the first page holds 20, one load-more adds the 21st and a second adds none.
        for (int i = 1; i <= 9; i++) {
            assertTrue(comments.sendComment("评论" + i));
        }
        ForumFragment forum = open(new ForumFragment());
        Backend.until(() -> forum.data.size() == 20);
        // Newest first: the last of the nine posts heads the list, with no replies yet.
        shows(forum, 0, R.id.tv_commentUserContent, "评论9");
        shows(forum, 0, R.id.tv_commentReplyNum, "0");

        pull(forum, true);
        assertEquals(21, forum.adapter.getItemCount());
        pull(forum, true);
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());
        assertEquals(21, forum.adapter.getItemCount());
        RecyclerView list = forum.getView().findViewById(R.id.rv_list);
        Backend.refresh(list, 20);

        // Tapping a row opens its replies page and the release button opens the post page; each
        // page is found by its class name used as the fragment tag.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.until(() -> main.getParentFragmentManager().findFragmentByTag(ForumCommentReplyFragment.class.getName()) != null);
        forum.getView().findViewById(R.id.tv_forumReleaseComment).performClick();
        Backend.until(() -> main.getParentFragmentManager().findFragmentByTag(ForumCommentSendFragment.class.getName()) != null);
    }

    @Test
    public void aPostShowsInTheForumAndInMyCommentsWhereALongPressRemovesIt() throws Exception {
        Backend.signIn("13800000002", "secret2");
        ForumCommentSendFragment post = open(new ForumCommentSendFragment());
        send(post, "黄金还能涨吗");
        EditText box = post.getView().findViewById(R.id.et_commentSendContent);
        // A successful send clears the box and shows the success text as its hint instead of as a
        // toast.
        assertEquals("", box.getText().toString());
        assertEquals("发布评论成功, 请亲多多分享自己的意见", box.getHint().toString());

        ForumFragment forum = open(new ForumFragment());
        Backend.until(() -> !forum.data.isEmpty());
        shows(forum, 0, R.id.tv_commentUserContent, "黄金还能涨吗");
        // The author name is the signed-in phone masked to its last four digits: 13800000002 shows
        // as 用户0002.
        shows(forum, 0, R.id.tv_commentUserName, "用户0002");

        UserCommentFragment mine = open(new UserCommentFragment());
        // The my-comments page lists only this account's single post, while the forum shows
        // everyone's.
        Backend.until(() -> mine.adapter.getItemCount() == 1);
        assertEquals("发布的评论(长按删除)", title(mine));
        shows(mine, 0, R.id.tv_commentUserContent, "黄金还能涨吗");
        RecyclerView list = mine.getView().findViewById(R.id.rv_list);
        assertTrue(MyApp.getInstance().getDataManager().getForumUtil().sendComment("白银跟涨"));
        // After a refresh the list holds both of this account's posts, newest first.
        Backend.refresh(list, 2);
        shows(mine, 0, R.id.tv_commentUserContent, "白银跟涨");
        // A long press deletes the top post, so the older post moves up to row 0.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shows(mine, 0, R.id.tv_commentUserContent, "黄金还能涨吗");
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Backend.until(() -> mine.adapter.getItemCount() == 0);

        // With nothing left, a pull-to-refresh ends on the no-more-data toast rather than on a
        // change in rows.
        pull(mine, false);
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());
        mine.pop();
        // Back on the forum, the top row is again a comment that was there before this test's
        // posts, so both deletions reached the shared list.
        shows(forum, 0, R.id.tv_commentUserContent, "今天黄金走势很强，继续看多。");
    }

    @Test
    public void aPostLoggedOutEmptyOrWithAStaleLoginIsRefused() throws Exception {
        ForumCommentSendFragment post = open(new ForumCommentSendFragment());
        assertEquals("评论发布", title(post));
        // Signed out, the send is refused with the not-logged-in toast.
        send(post, "看多");
        assertEquals("亲, 还没登录呢", ShadowToast.getTextOfLatestToast());

        Backend.signIn("13800000003", "secret3");
        // Signed in with an empty box, the empty-content toast is shown instead.
        send(post, "");
        assertEquals("亲, 不能为空哦", ShadowToast.getTextOfLatestToast());

        // the stand-in forgets every account, so the app's token no longer signs anyone in
        server.BackendServer.reset();
        send(post, "看多");
        assertEquals("操作失败,请稍后重试或尝试重新登录", ShadowToast.getTextOfLatestToast());
        // A failed send keeps the typed text in the box, unlike a successful one.
        assertEquals("看多", ((EditText) post.getView().findViewById(R.id.et_commentSendContent)).getText().toString());
    }
}

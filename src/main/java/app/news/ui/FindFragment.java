/*
 * Runs the discovery screen: a row of shortcut views that open other screens on the main fragment,
 * and a paged comment list backed by commentData and commentAdapter. The refresh layout's
 * listeners and onStart's auto refresh lead to fetchComments, which sets page and hands a
 * CommentLoadTask to TaskDispatcher. That task reads page, perpage, forumUtil and the adapter back
 * through the static accessors and fills the list. Views are looked up through getView(), so
 * initView can only run once the view exists.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.adapter.ForumCommentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.find.detail.CollegeFragment;
import app.find.detail.ExpertListFragment;
import app.find.detail.FuturesColumnFragment;
import app.find.detail.NewsListFragment;
import app.find.detail.RankFragment;
import app.remote.api.CommentApi;
import app.task.TaskDispatcher;
import app.ui.base.BaseFragment;

import java.util.ArrayList;

public final class FindFragment extends BaseFragment {

    /**
     * Read while the fragment is constructed, so MainFragment.onCreateView must already have
     * stored its instance; otherwise this is null.
     */
    public final MainFragment topFragment = MainFragment.Companion.requireInstance();

    public final CommentApi forumUtil = MyApp.getInstance().getDataManager().getForumUtil();

    public final ArrayList<CommentAllBean.DataBean> commentData = new ArrayList<>();

    public final ForumCommentAdapter commentAdapter = new ForumCommentAdapter(commentData);

    /**
     * Page number sent to the comment API, starting at 1; fetchComments advances it for load-more
     * and resets it for refresh.
     */
    public int page;

    /**
     * Page size as a string, passed to getComments unchanged.
     */
    public final String perpage = "10";

    public FindFragment() {
        page = 1;
    }

    // Accessors used by the helper classes of this screen
    public static final ArrayList<CommentAllBean.DataBean> getCommentData(FindFragment fragment) {
        return fragment.commentData;
    }

    public static final ForumCommentAdapter getCommentAdapter(FindFragment fragment) {
        return fragment.commentAdapter;
    }

    public static final CommentApi getForumUtil(FindFragment fragment) {
        return fragment.forumUtil;
    }

    public static final Activity getHostActivity(FindFragment fragment) {
        return fragment.mActivity;
    }

    public static final int getPage(FindFragment fragment) {
        return fragment.page;
    }

    public static final String getPerpage(FindFragment fragment) {
        return fragment.perpage;
    }

    public static final MainFragment getTopFragment(FindFragment fragment) {
        return fragment.topFragment;
    }

    /**
     * Example: with page 3, a load-more sets page to 4 and a refresh sets it to 1. The page
     * changes before the task is created, so the task reads the new value.
     */
    public final void fetchComments(boolean loadMore) {
        page = (loadMore) ? page + 1 : 1;
        TaskDispatcher.run(new CommentLoadTask(this, loadMore), null, 2, null);
    }

    public final void initView() {
        // The adapter, layout manager and both refresh listeners are attached here once, from
        // onViewCreated.
        commentAdapter.setOnItemClickListener(new CommentItemClickListener(this));
        RecyclerView recyclerView = getView().findViewById(AppIds.rv_findCommentList);
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_rv_findCommentLoad)).setOnRefreshListener(new CommentRefreshListener(this));
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_rv_findCommentLoad)).setOnLoadMoreListener(new CommentLoadMoreListener(this));
    }

    @Override public void onStart() {
        super.onStart();
        // Only an empty list triggers the automatic refresh, so returning to this screen keeps the
        // comments already loaded.
        if (commentData.isEmpty()) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_rv_findCommentLoad)).autoRefresh();
        }
    }

    /**
     * Click handling for the search bar and the six shortcut views is registered here, and onClick
     * dispatches on their ids.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        setOnClick(view, R.id.tv_findSearch, R.id.qriv_findJumpQHBK, R.id.qriv_findJumpQHZL, R.id.qriv_findJumpDJPH, R.id.qriv_findJumpZJJG, R.id.qriv_findJumpQHKX, R.id.qriv_findJumpQHXY);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A null view yields a null id, which matches no branch and does nothing.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id != null && id == R.id.tv_findSearch) {
            topFragment.start(new SearchFragment());
        } else if (id != null && id == R.id.qriv_findJumpQHBK) {
            topFragment.start(new BlankFragment());
        } else if (id != null && id == R.id.qriv_findJumpQHZL) {
            topFragment.start(new FuturesColumnFragment());
        } else if (id != null && id == R.id.qriv_findJumpDJPH) {
            topFragment.start(new RankFragment());
        } else if (id != null && id == R.id.qriv_findJumpZJJG) {
            topFragment.start(ExpertListFragment.Companion.newInstance("1"));
        } else if (id != null && id == R.id.qriv_findJumpQHKX) {
            topFragment.start(NewsListFragment.Companion.newInstance("30101"));
        } else if (id != null && id == R.id.qriv_findJumpQHXY) {
            topFragment.start(new CollegeFragment());
        }
    }

    /**
     * Static entry for the helper listener classes, with the same effect as calling fetchComments
     * directly.
     */
    public static final void loadComments(FindFragment fragment, boolean loadMore) {
        fragment.fetchComments(loadMore);
    }
}

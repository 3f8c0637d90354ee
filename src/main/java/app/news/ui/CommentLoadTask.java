package app.news.ui;

import android.app.Activity;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppIds;
import app.task.BackgroundTask;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fetches one page of comments in the background and hands it to the fragment's adapter. The loadMore
 * flag tells a load-more (keep existing rows) from a refresh (drop them first).
 */
public final class CommentLoadTask extends BackgroundTask {

    public final FindFragment findFragment;

    public final boolean loadMore;

    public final ArrayList<CommentAllBean.DataBean> newData = new ArrayList<>();

    public boolean result;

    public CommentLoadTask(FindFragment findFragment, boolean loadMore) {
        this.findFragment = findFragment;
        this.loadMore = loadMore;
    }

    @Override public void onProcess() {
        final Collection<CommentAllBean.DataBean> comments = FindFragment.getForumUtil(findFragment).getComments(String.valueOf(FindFragment.getPage(findFragment)), FindFragment.getPerpage(findFragment));
        if (!comments.isEmpty()) {
            // Only a fetch that returned rows replaces the list (in onEnd), so a failed or empty
            // refresh leaves the old comments on screen.
            newData.addAll(comments);
            result = true;
        }
    }

    @Override public void onStart() {
        super.onStart();
        // The task state is reset on every start, so a previous run's rows or success flag never
        // leak into this one.
        newData.clear();
        result = false;
    }

    @Override public void onEnd() {
        super.onEnd();
        Activity activity = FindFragment.getHostActivity(findFragment);
        // A null host activity means the fragment is detached; the UI is then left untouched.
        if (activity != null) {
            if (result && loadMore) {
                FindFragment.getCommentAdapter(findFragment).addData(newData);
            } else if (result) {
                FindFragment.getCommentAdapter(findFragment).setList(newData);
            } else {
                ToastUtil.INSTANCE.showToast("暂无更多");
            }
            // The refresh layout must be told which gesture finished, or its spinner keeps
            // running.
            if (loadMore) {
                ((SmartRefreshLayout) findFragment.getView().findViewById(AppIds.srl_rv_findCommentLoad)).finishLoadMore(result);
            } else {
                ((SmartRefreshLayout) findFragment.getView().findViewById(AppIds.srl_rv_findCommentLoad)).finishRefresh(result);
            }
        }
    }
}

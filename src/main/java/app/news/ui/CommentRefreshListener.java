package app.news.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads comments; false tells loadComments this is not a next-page load.
 */
public final class CommentRefreshListener implements OnRefreshListener {
    public final FindFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout it) {
        FindFragment.loadComments(fragment, false);
    }

    public CommentRefreshListener(FindFragment fragment) {
        this.fragment = fragment;
    }
}

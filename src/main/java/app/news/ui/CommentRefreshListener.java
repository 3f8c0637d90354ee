package app.news.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads comments; false tells requestComments this is not a next-page load.
 */
public final class CommentRefreshListener implements OnRefreshListener {
    public final FindFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout it) {
        FindFragment.requestComments(fragment, false);
    }

    public CommentRefreshListener(FindFragment fragment) {
        this.fragment = fragment;
    }
}

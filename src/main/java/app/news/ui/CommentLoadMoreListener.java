package app.news.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Loading more asks loadComments for the next page; true marks it as a continuation.
 */
public final class CommentLoadMoreListener implements OnLoadMoreListener {
    public final FindFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout it) {
        FindFragment.loadComments(fragment, true);
    }

    public CommentLoadMoreListener(FindFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Passes each load-more gesture on the news list to NewsListFragment.loadData with true, the
 * load-more flag.
 */
package app.news.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListLoadMoreListener implements OnLoadMoreListener {

    public final NewsListFragment fragment;

    public NewsListLoadMoreListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NewsListFragment.loadData(fragment, true);
    }

}

/*
 * Passes each pull-to-refresh gesture on the news list to NewsListFragment.loadData with false,
 * the refresh flag.
 */
package app.news.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListRefreshListener implements OnRefreshListener {

    public final NewsListFragment fragment;

    public NewsListRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NewsListFragment.loadData(fragment, false);
    }

}

/*
 * Handles pull-to-refresh, including the autoRefresh from onStart: loadData(false) resets the page
 * to 1, and the callback replaces the list with that page.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class NewsRefreshListener implements OnRefreshListener {
    public final NewsListFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        NewsListFragment.loadData(this.fragment, false);
    }

    public NewsRefreshListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }
}

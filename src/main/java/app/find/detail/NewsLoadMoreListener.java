/*
 * Handles the load-more gesture on NewsListFragment's list: loadData(true) advances the page, and
 * the callback appends that page's items to the list.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class NewsLoadMoreListener implements OnLoadMoreListener {
    public final NewsListFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        NewsListFragment.loadData(this.fragment, true);
    }

    public NewsLoadMoreListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }
}

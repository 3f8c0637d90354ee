/*
 * Handles the load-more gesture on FuturesColumnFragment's list by requesting with loadMore set to
 * true, so FuturesColumnCallback appends the new items instead of replacing the list.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class FuturesColumnLoadMoreListener implements OnLoadMoreListener {
    public final FuturesColumnFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        this.fragment.loadData(true);
    }

    public FuturesColumnLoadMoreListener(FuturesColumnFragment futuresColumnFragment) {
        this.fragment = futuresColumnFragment;
    }
}

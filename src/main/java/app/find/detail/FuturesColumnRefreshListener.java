/*
 * Handles pull-to-refresh on FuturesColumnFragment's list by requesting with loadMore set to
 * false, so FuturesColumnCallback clears the list before adding the new page.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class FuturesColumnRefreshListener implements OnRefreshListener {
    public final FuturesColumnFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        this.fragment.loadData(false);
    }

    public FuturesColumnRefreshListener(FuturesColumnFragment futuresColumnFragment) {
        this.fragment = futuresColumnFragment;
    }
}

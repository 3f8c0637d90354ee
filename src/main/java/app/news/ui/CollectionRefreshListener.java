package app.news.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh passes false to loadData, asking for a fresh load rather than the next page.
 */
public final class CollectionRefreshListener implements OnRefreshListener {

    public final CollectionFragment fragment;

    public CollectionRefreshListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        // Throws on a null layout before any load starts. The layout itself is not used otherwise.
        Intrinsics.checkNotNullParameter(it, "it");
        CollectionFragment.loadData(fragment, false);
    }

}

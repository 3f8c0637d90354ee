/*
 * Passes each pull-to-refresh gesture on the article page to WebDetailFragment.requestLoadData;
 * the layout argument is only checked for null.
 */
package app.news.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class NewsDetailRefreshListener implements OnRefreshListener {

    public final WebDetailFragment fragment;

    public NewsDetailRefreshListener(WebDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        WebDetailFragment.requestLoadData(fragment);
    }

}

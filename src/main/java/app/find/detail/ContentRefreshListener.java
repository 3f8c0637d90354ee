/*
 * Pull-to-refresh listener for ContentFragment: each refresh, including the one autoRefresh starts
 * in onStart, fetches the article again through the fragment's static loadData.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRefreshListener implements OnRefreshListener {
    public final ContentFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        ContentFragment.loadData(this.fragment);
    }

    public ContentRefreshListener(ContentFragment contentFragment) {
        this.fragment = contentFragment;
    }
}

/*
 * Forwards the refresh layout's load-more gesture to CollectionFragment.loadData with true, so the
 * next page is fetched and appended.
 */
package app.news.ui;

public final class CollectionLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final CollectionFragment fragment;

    public CollectionLoadMoreListener(CollectionFragment collectionFragment) {
        this.fragment = collectionFragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        CollectionFragment.loadData(this.fragment, true);
    }
}

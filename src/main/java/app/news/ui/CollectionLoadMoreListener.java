package app.news.ui;

/**
 * Refresh-layout load-more callback that forwards to the fragment's paging, always as a "load
 * more" request.
 */
public final class CollectionLoadMoreListener implements e.h.a.b.g.b_2 {
    public final CollectionFragment fragment;

    public CollectionLoadMoreListener(CollectionFragment collectionFragment) {
        this.fragment = collectionFragment;
    }

    @Override
    public final void onLoadMore(e.h.a.b.a.i_2 refreshLayout) {
        CollectionFragment.loadMore(this.fragment, true);
    }
}

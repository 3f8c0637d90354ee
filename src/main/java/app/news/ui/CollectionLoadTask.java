/*
 * Fetches one page of collection entries for CollectionFragment and applies it to the list.
 * onProcess asks the repository for the fragment's current page and page size and keeps the result
 * only when it is non-empty. onEnd then replaces or extends the shared data list and closes the
 * refresh or load-more indicator, passing it the success flag.
 */
package app.news.ui;

import app.config.AppIds;
import app.task.BackgroundTask;
import app.util.ToastUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;

public final class CollectionLoadTask extends BackgroundTask {
    public final CollectionFragment fragment;
    public final boolean loadMore;
    /**
     * True only when onProcess got a non-empty page; onEnd uses it to apply the data and to report
     * success to the layout.
     */
    public boolean result;
    /** The page fetched off the UI thread; the list takes it in onEnd. */
    public Collection newData;

    /**
     * loadMore is true for "load more" (append) and false for a refresh (replace the list).
     */
    public CollectionLoadTask(CollectionFragment collectionFragment, boolean loadMore) {
        this.fragment = collectionFragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.result = false;
    }

    @Override
    public void onProcess() {
        Collection allCollections = CollectionFragment.getCollectionRepo(this.fragment).getAllCollections(CollectionFragment.getPage(this.fragment), CollectionFragment.getPerpage(this.fragment));
        if (!allCollections.isEmpty()) {
            this.newData = allCollections;
            this.result = true;
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // With no host activity, the task does no UI work at all.
        if (CollectionFragment.getHostActivity(this.fragment) != null) {
            if (this.result) {
                if (!this.loadMore) {
                    CollectionFragment.getData(this.fragment).clear();
                }
                CollectionFragment.getData(this.fragment).addAll(this.newData);
                CollectionFragment.getAdapter(this.fragment).notifyDataSetChanged();
            } else {
                // An empty page shows this toast and leaves the list unchanged, for a refresh as
                // well as for load more.
                ToastUtil.INSTANCE.showToast("暂无更多");
            }
            if (this.loadMore) {
                ((SmartRefreshLayout) this.fragment.getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(this.result);
                return;
            }
            ((SmartRefreshLayout) this.fragment.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(this.result);
        }
    }
}

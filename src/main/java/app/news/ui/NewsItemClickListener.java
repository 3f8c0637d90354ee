/*
 * Opens a tapped news item: the adapter position indexes NewsListFragment's data list, and that
 * item's URL becomes a new WebDetailFragment started through the fragment's navigator.
 */
package app.news.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class NewsItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final NewsListFragment fragment;

    public NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index, so the data list must match the adapter's
        // rows.
        NewsListFragment.getNavigator(fragment).start(WebDetailFragment.Companion.newInstance(NewsListFragment.getData(fragment).get(position).getUrl()));
    }

}

/*
 * Load-more handler for ExpertListFragment's refresh layout; each pull-up asks the fragment to
 * load its next page, keeping the rows it already holds.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * ExpertListFragment内的SmartRefreshLayout加载更多响应
 */
public final class ListLoadMoreListener implements OnLoadMoreListener {
	private final ExpertListFragment fragment;

	public ListLoadMoreListener(ExpertListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(RefreshLayout it) {
		ExpertListFragment.requestPage(fragment, true);
	}
}

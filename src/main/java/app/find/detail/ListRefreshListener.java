/*
 * Pull-to-refresh handler for ExpertListFragment; it reloads from page 1, and the callback then
 * replaces the list if rows come back.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * ExpertListFragment内的SmartRefreshLayout刷新响应
 */
public final class ListRefreshListener implements OnRefreshListener {
	private final ExpertListFragment fragment;

	public ListRefreshListener(ExpertListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout it) {
		ExpertListFragment.requestPage(fragment, false);
	}
}

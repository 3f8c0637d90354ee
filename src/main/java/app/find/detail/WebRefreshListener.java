/*
 * Pull-to-refresh handler for ExpertWebFragment; each pull fetches the page content for the same
 * url again.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * ExpertWebFragment内的SmartRefreshLayout刷新响应
 */
public final class WebRefreshListener implements OnRefreshListener {
	private final ExpertWebFragment fragment;

	public WebRefreshListener(ExpertWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout it) {
		ExpertWebFragment.reloadData(fragment);
	}
}

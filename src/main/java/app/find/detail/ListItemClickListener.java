/*
 * Row-click handler for ExpertListFragment; it opens the ColumnListFragment for the tapped entry.
 */
package app.find.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * ExpertListFragment内的RecyclerView点击响应
 */
public final class ListItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
	private final ExpertListFragment fragment;

	public ListItemClickListener(ExpertListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// position indexes the fragment's data, the same list the adapter shows; that entry's
		// zhuanlanid is passed to the new fragment.
		ExpertListFragment.getTopFragment(fragment).start(ColumnListFragment.Companion.newInstance(ExpertListFragment.getData(fragment).get(position).getZhuanlanid()));
	}
}

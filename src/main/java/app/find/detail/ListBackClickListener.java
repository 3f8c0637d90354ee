/*
 * Back-button handler for ExpertListFragment; a click on the top bar's left button pops that
 * fragment off its stack.
 */
package app.find.detail;

import android.view.View;

/**
 * ExpertListFragment内的顶部响应
 */
public final class ListBackClickListener implements View.OnClickListener {
	private final ExpertListFragment fragment;

	public ListBackClickListener(ExpertListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pop();
	}
}

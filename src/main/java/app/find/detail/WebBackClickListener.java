/*
 * Back-button handler for ExpertWebFragment; a click pops that fragment off its stack.
 */
package app.find.detail;

import android.view.View;

/**
 * ExpertWebFragment内的顶部响应
 */
public final class WebBackClickListener implements View.OnClickListener {
	private final ExpertWebFragment fragment;

	public WebBackClickListener(ExpertWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pop();
	}
}

/*
 * Closes the given WebDetailFragment by calling its pop() when the top bar's back button is
 * tapped.
 */
package app.news.ui;

import android.view.View;

public final class WebDetailBackClickListener implements View.OnClickListener {
    public final WebDetailFragment fragment;

    public WebDetailBackClickListener(WebDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }
}

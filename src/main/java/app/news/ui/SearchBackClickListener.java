/*
 * Handles the search page's back button by calling pop on SearchFragment.
 */
package app.news.ui;

import android.view.View;

public final class SearchBackClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public SearchBackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }

}

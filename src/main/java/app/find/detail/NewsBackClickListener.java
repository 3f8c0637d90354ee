/*
 * Pops the given NewsListFragment off the fragment stack whenever its top bar back button is
 * clicked.
 */
package app.find.detail;

import android.view.View;

public final class NewsBackClickListener implements View.OnClickListener {
    public final NewsListFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }

    public NewsBackClickListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }
}

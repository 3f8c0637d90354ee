/*
 * Handles a tap on the collection screen's top-bar back button by calling pop on the fragment it
 * was built with.
 */
package app.news.ui;

import android.view.View;

public final class CollectionBackClickListener implements View.OnClickListener {
    public final CollectionFragment fragment;

    public CollectionBackClickListener(CollectionFragment collectionFragment) {
        this.fragment = collectionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }
}

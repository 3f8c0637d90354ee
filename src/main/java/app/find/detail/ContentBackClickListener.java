/*
 * Closes the given ContentFragment by calling its pop on every click of the top bar's back button.
 */
package app.find.detail;

import android.view.View;

public final class ContentBackClickListener implements View.OnClickListener {
    public final ContentFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }

    public ContentBackClickListener(ContentFragment contentFragment) {
        this.fragment = contentFragment;
    }
}

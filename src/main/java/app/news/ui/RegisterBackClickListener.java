/*
 * Handles the register screen's top-bar back button by calling pop() on its RegisterFragment.
 */
package app.news.ui;

import android.view.View;

public final class RegisterBackClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.pop();
    }

    public RegisterBackClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}

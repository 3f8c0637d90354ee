/*
 * Handles the login top bar's back button by calling pop() on the LoginFragment it was built with.
 */
package app.news.ui;

import android.view.View;

public final class LoginBackClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.pop();
    }

    public LoginBackClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}

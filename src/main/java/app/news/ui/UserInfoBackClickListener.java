/*
 * Handles a tap on the user info screen's top-bar back button by calling pop on its fragment.
 */
package app.news.ui;

import android.view.View;

public final class UserInfoBackClickListener implements View.OnClickListener {
    public final UserInfoFragment fragment;

    public UserInfoBackClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }
}
